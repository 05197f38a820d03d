package app.bellebex.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.status.StatusLayoutApi;

import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity;

import java.util.Objects;

import kotlin.text.StringsKt__IndentKt;

import org.jetbrains.annotations.NotNull;

/**
 * Routes WebView navigation by marker words in the URL, opening, closing or reloading stacked
 * GoodsDetailActivity pages.
 */
public final class GoodsDetailWebViewClient extends WebViewClient {

    public final GoodsDetailActivity activity;

    public GoodsDetailWebViewClient(@NotNull GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(@NotNull WebView webView, @NotNull String url) {
        super.onPageFinished(webView, url);
        // After each load, calls the page's desc() script and copies the page title to the
        // toolbar.
        this.activity.getBinding().webView.loadUrl("javascript:desc()");
        this.activity.getToolBar().setTitle(webView.getTitle());
    }

    @Override
    public void onReceivedError(@NotNull WebView webView, @NotNull WebResourceRequest webResourceRequest, @NotNull WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // The status layout may be null, in which case no error is shown.
        StatusLayoutApi statusLayout = this.activity.statusLayout;
        if (statusLayout != null) {
            statusLayout.showError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView webView, @NotNull String url) {
        // Returning false lets the WebView load the URL itself; every other branch handles the URL
        // here and returns true.
        boolean handled = true;
        Uri parsedUrl = Uri.parse(url);
        // Marker words in the URL control navigation between stacked detail pages.
        if (Objects.equals(this.activity.getUrl(), url)) {
            // Reloading the activity's own URL stays in this view.
            webView.loadUrl(url);
        } else if (!StringsKt__IndentKt.C(url, "http://", false, 2) && !StringsKt__IndentKt.C(url, "https://", false, 2)) {
            // Schemes other than http and https are left to the WebView.
            handled = false;
        } else if (StringsKt__IndentKt.b(url, "mfnewopen", false, 2)) {
            Intent intent = new Intent();
            intent.setClass(this.activity, GoodsDetailActivity.class);
            // The marker is replaced by "none" before the URL goes to the new page, whose result
            // comes back under this activity's requestCode.
            intent.putExtra("url", StringsKt__IndentKt.v(url, "mfnewopen", "none", false, 4));
            this.activity.startActivityForResult(intent, this.activity.requestCode);
        } else if (StringsKt__IndentKt.b(url, "mfbackrefresh", false, 2)) {
            String refreshUrl = StringsKt__IndentKt.v(url, "mfbackrefresh", "none", false, 4);
            Intent intent2 = new Intent();
            intent2.putExtra("url", refreshUrl);
            // Hands the rewritten URL back to the previous page as its result, then closes this
            // one.
            this.activity.setResult(this.activity.requestCode, intent2);
            this.activity.removeAndFinish(this.activity);
        } else if (StringsKt__IndentKt.b(url, "mfbackrootrefresh", false, 2)) {
            StringsKt__IndentKt.v(url, "mfbackrootrefresh", "none", false, 4);
            // With a single page this just closes it; otherwise the root page is flagged to reload
            // before the whole stack closes.
            if (GoodsDetailActivity.activityStack.size() == 1) {
                this.activity.removeAndFinish(this.activity);
            } else {
                GoodsDetailActivity.activityStack.get(0).needReload = true;
                this.activity.finishAll();
            }
        } else if (StringsKt__IndentKt.b(url, "mfbackroot", false, 2)) {
            // Checked after mfbackrootrefresh, which also begins with this marker.
            StringsKt__IndentKt.v(url, "mfbackroot", "none", false, 4);
            if (GoodsDetailActivity.activityStack.size() == 1) {
                this.activity.removeAndFinish(this.activity);
            } else {
                this.activity.finishAll();
            }
        } else if (StringsKt__IndentKt.b(url, "mfback", false, 2)) {
            // Checked last because every marker above also begins with mfback, so moving it up
            // would catch those URLs first.
            StringsKt__IndentKt.v(url, "mfback", "none", false, 4);
            this.activity.removeAndFinish(this.activity);
        } else if (StringsKt__IndentKt.c(url, ".apk", false, 2) || StringsKt__IndentKt.b(url, ".apk?", false, 2)) {
            // APK links are handed to another app through ACTION_VIEW instead of loading in the
            // page.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parsedUrl));
        } else {
            webView.loadUrl(url);
        }
        return handled;
    }
}
