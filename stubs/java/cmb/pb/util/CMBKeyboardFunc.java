package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for China Merchants Bank's secure keyboard SDK, which no registry serves. The bank's
 * page asks for its keyboard through URLs of the cmbls scheme; without the SDK no such URL is
 * handled, so the page goes on with the system keyboard.
 */
public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    /** False: the URL is left to the WebView. */
    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}
