/*
 * Connects a WebView to its BaseWebFragment. Page load progress drives the fragment's progress
 * bar, and JavaScript alert calls are shown in a MessageDialog instead of the WebView's default
 * dialog.
 */
package app.cache.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.dialog.MessageDialog;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.baseui.fragment.BaseWebFragment;

public class CacheWebChromeClient extends WebChromeClient {
    public final BaseWebFragment fragment;

    public CacheWebChromeClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //加载完成时将进度重置为0
        if (newProgress == 100) fragment.progressBar.setProgress(0);
        else fragment.progressBar.setProgress(newProgress);

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        //用提示对话框显示网页的alert内容
        MessageDialog.Builder builder = new MessageDialog.Builder(fragment.requireActivity());
         builder.params.title = fragment.getString(R.string.sweet_tips);
         builder.params.message = message;
         builder.params.showNegativeButton = false;
        builder.show();
        // The alert is confirmed at once, so the page's script continues without waiting for the
        // dialog to be dismissed; returning true marks the alert as handled.
        result.confirm();
        return true;
    }
}
