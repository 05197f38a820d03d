/*
 * Chrome client for WebActivity that shows JavaScript alerts in a MessageDialog titled with
 * sweet_tips, with no negative button, and mirrors page load progress on the activity's progress
 * bar.
 */
package core.search;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.dialog.MessageDialog;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.baseui.activity.WebActivity;

public class WebChromeHandler extends WebChromeClient {

    public final WebActivity activity;

    public WebChromeHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        MessageDialog.Builder messageDialog = new MessageDialog.Builder(activity);
        String sweet_tips = activity.getString(R.string.sweet_tips);
        MessageDialog.Params params = messageDialog.params;
        params.title = sweet_tips;
        params.message = message;
        params.showNegativeButton = false;
        messageDialog.show();
        // Confirms at once, so the page script goes on without waiting for the dialog; returning
        // true tells WebView the alert was handled.
        jsResult.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // A finished load at 100 resets the bar to 0 instead of leaving it full.
        if (newProgress == 100) {
            activity.progressBar.setProgress(0);
        } else {
            activity.progressBar.setProgress(newProgress);
        }
    }

}
