/*
 * Limits decimal input to two fractional digits. Input is rejected when it lands after the point
 * and two digits already follow it. For example, in "3.14" dotpos is 1, so typing at position 4
 * returns "", while typing at position 0 passes.
 */
package app.nav;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
         int dotpos = dest.toString().indexOf(".");
         String[] decimals = dest.toString().split("\\.");
         return decimals.length > 1 && dstart > dotpos && decimals[1].length() >= 2 ? "" : source;
      }
}
