/*
 * Web client for GoodsDetailActivity's WebView. After each finished page it runs the page's desc()
 * script and copies the page title into the toolbar, it shows the status layout's error view on
 * load errors, and it routes link clicks. Links carrying mf marker words open, close or reload
 * stacked detail activities kept in the companion's activity stack. APK links and pages on other
 * hosts go to an external viewer, same-host links stay in this WebView, and URLs that are not HTTP
 * or HTTPS are left to the WebView's default handling.
 */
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

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class GoodsDetailWebViewClient extends WebViewClient {

    public final GoodsDetailActivity activity;

    public GoodsDetailWebViewClient(@NotNull GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(@NotNull WebView webView, @NotNull String url) {
        super.onPageFinished(webView, url);
        // Runs after every finished page, so desc() is called again for each page the WebView
        // shows.
        this.activity.getBinding().webView.loadUrl("javascript:desc()");
        this.activity.getToolBar().setTitle(webView.getTitle());
    }

    @Override
    public void onReceivedError(@NotNull WebView webView, @NotNull WebResourceRequest webResourceRequest, @NotNull WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        StatusLayoutApi statusLayout = this.activity.statusLayout;
        // With no status layout attached, the error is not shown.
        if (statusLayout != null) {
            statusLayout.showError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView webView, @NotNull String url) {
        // True tells the WebView the URL was handled here; only URLs that are not HTTP or HTTPS
        // set this to false.
        boolean handled = true;
        Uri parsedUrl = Uri.parse(url);
        // Marker words in the URL control navigation between stacked detail pages.
        if (Objects.equals(this.activity.getUrl(), url)) {
            webView.loadUrl(url);
        } else if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
            handled = false;
        } else if (StringsKt.contains(url, "mfnewopen", false)) {
            Intent intent = new Intent();
            intent.setClass(this.activity, GoodsDetailActivity.class);
            // The marker is replaced with none, so the URL handed to the new activity no longer
            // matches the mfnewopen rule.
            intent.putExtra("url", StringsKt.replace(url, "mfnewopen", "none", false));
            this.activity.startActivityForResult(intent, this.activity.getRequestCode());
        } else if (StringsKt.contains(url, "mfbackrefresh", false)) {
            String refreshUrl = StringsKt.replace(url, "mfbackrefresh", "none", false);
            Intent intent2 = new Intent();
            intent2.putExtra("url", refreshUrl);
            // Hands the cleaned URL back as the result, using the activity's request code as the
            // result code.
            this.activity.setResult(this.activity.getRequestCode(), intent2);
            this.activity.removeAndFinish(this.activity);
        } else if (StringsKt.contains(url, "mfbackrootrefresh", false)) {
            StringsKt.replace(url, "mfbackrootrefresh", "none", false);
            // With only one detail activity on the stack, this page just finishes; otherwise stack
            // entry 0 is flagged for reload before finishAll.
            if (GoodsDetailActivity.Companion.getActivityStack().size() == 1) {
                this.activity.removeAndFinish(this.activity);
            } else {
                GoodsDetailActivity.Companion.getActivityStack().get(0).setNeedReload(true);
                this.activity.finishAll();
            }
        } else if (StringsKt.contains(url, "mfbackroot", false)) {
            StringsKt.replace(url, "mfbackroot", "none", false);
            if (GoodsDetailActivity.Companion.getActivityStack().size() == 1) {
                this.activity.removeAndFinish(this.activity);
            } else {
                this.activity.finishAll();
            }
        } else if (StringsKt.contains(url, "mfback", false)) {
            StringsKt.replace(url, "mfback", "none", false);
            this.activity.removeAndFinish(this.activity);
        } else if (StringsKt.endsWith(url, ".apk", false) || StringsKt.contains(url, ".apk?", false)) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parsedUrl));
        } else if (!Objects.equals(parsedUrl.getHost(), Uri.parse(webView.getUrl()).getHost())) {
            // Another site's page opens in the browser, out of reach of the toApp bridge.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parsedUrl));
        } else {
            // Same-host HTTP and HTTPS links load in this WebView, and handled stays true.
            webView.loadUrl(url);
        }
        return handled;
    }
}
