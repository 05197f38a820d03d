package app.seekbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.norranix.app.R;

/**
 * A divider line after each item. A size of -1 keeps the theme's list divider; any other size
 * draws a line that many pixels thick in the item_divider colour.
 */
public class ItemDividerDecoration extends DividerItemDecoration {
   public ItemDividerDecoration(Context context, int orientation, int size) {
      super(context, orientation);
      if (size != -1) {
         GradientDrawable line = new GradientDrawable();
         line.setColor(ContextCompat.getColor(context, R.color.item_divider));
         line.setSize(size, size);
         setDrawable(line);
      }
   }
}
