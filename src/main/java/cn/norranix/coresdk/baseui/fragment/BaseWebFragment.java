/*
 * Abstract fragment base that hosts a JsWebView in the same layout WebActivity uses.
 * createContentView builds the view and attaches the fragment's own link client and a
 * CacheWebChromeClient. It then creates one instance of each global JS entry class by reflection
 * and registers it under the entry's name before calling configureWebView and the abstract
 * setupWebView, where subclasses load content. Back presses walk the page history first, and a
 * retry from status view 2 runs setupWebView again. Link handling matches WebActivity's client,
 * but only global JS entries are registered here, not per-page ones.
 */
package cn.norranix.coresdk.baseui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.baseui.js.JsEntry;
import cn.norranix.coresdk.fragment.BaseCoreFragment;

import java.util.List;

import app.nav.ReflectUtils;
import app.cache.webview.CacheWebChromeClient;
import app.ui.tab.JsWebView;

/**
 * webFragment 基类
 */
public abstract class BaseWebFragment extends BaseCoreFragment {
    public JsWebView webView;
    public ViewGroup rootLayout;
    public ProgressBar progressBar;

    @Override
    public boolean interceptBackPressed() {
        // Returning true consumes the back press; false lets the fragment's host handle it.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View createContentView(Context context, LayoutInflater layoutInflater,
                                  @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        rootLayout = view.findViewById(R.id.fl_root);
        progressBar = view.findViewById(R.id.progressBar);
        webView = new JsWebView(getContext());
        rootLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.configure();
        FragmentWebViewClient webViewClient = new FragmentWebViewClient();
        CacheWebChromeClient chromeClient = new CacheWebChromeClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setNestedScrollingEnabled(false);
        // instantiate each global js interface with this fragment and expose it under its name
        for (JsEntry jsEntry : JsEntry.getAllJsEntry()) {
            // The entry class must have a constructor taking a BaseWebFragment; when newInstance
            // returns null the entry is skipped.
            Object jsInterface = ReflectUtils.newInstance(jsEntry.jsCls, new Class[]{BaseWebFragment.class}, this);
            if (jsInterface != null)
                webView.addJavascriptInterface(jsInterface, jsEntry.name);
        }
        // Subclasses receive the concrete clients here before setupWebView loads anything.
        configureWebView(webView, webViewClient, chromeClient);
        setupWebView(webView);
        return view;
    }

    /**
     * 配置webView回调
     */
    public void configureWebView(WebView webView, FragmentWebViewClient webViewClient,
                                 WebChromeClient chromeClient) {
    }

    /**
     * Called at creation and again on retry, so implementations should be safe to run more than
     * once.
     */
    public abstract void setupWebView(WebView webView);

    @Override
    public void onStatusClick(int statusViewId) {
        if (statusViewId == 2) {
            // A retry runs setupWebView again instead of reloading, so the content is set up
            // fresh.
            setupWebView(webView);
            if (multipleStatusView != null)
                multipleStatusView.showCustom();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        rootLayout.removeView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the web view pauses and resumes along with the fragment.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Same rules as WebActivity's client, but outside intents are started through the fragment and
     * resolved with its context's package manager.
     */
    public class FragmentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                // Another site's page opens in the browser, out of reach of the page's JS bridge.
                if (!TextUtils.equals(uri.getHost(), Uri.parse(view.getUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
                view.loadUrl(uri.toString());
                return true;
            }
            Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            List<ResolveInfo> resolveInfoList = getContext().getPackageManager().queryIntentActivities(phoneIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList.size() > 0) {
                startActivity(phoneIntent);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            shouldOverrideUrlLoading(webView, url);
            return true;
        }
    }
}
