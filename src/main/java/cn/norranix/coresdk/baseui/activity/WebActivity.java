/*
 * Shows a web page described by a WebEntity that arrives in the launch intent's extras, inside a
 * JsWebView added to the layout's root frame. onCreate finds the entity, builds the toolbar from
 * its flags, and creates and configures the web view. It then registers the global JS entries
 * followed by the entity's own, calls the onWebReady hook and loads the URL. Back presses walk the
 * web history first, and the activity's pause, resume and destroy callbacks are forwarded to the
 * view. The inner client keeps same-host http links in the view, passes other hosts and other
 * schemes to outside apps, and fills an empty title from the page.
 */
package cn.norranix.coresdk.baseui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.baseui.entity.WebEntity;
import cn.norranix.coresdk.baseui.js.JsEntry;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.widget.ToolBar;

import java.util.List;

import core.base.BaseCoreActivity;
import core.search.WebBackListener;
import core.search.WebChromeHandler;
import app.ui.tab.JsWebView;

public class WebActivity extends BaseCoreActivity {

    /**
     * Set by onCreate from the intent extras; when none is found the activity finishes before any
     * view is built.
     */
    public WebEntity webEntity;

    public ToolBar toolBar;
    /**
     * Created in onCreate rather than inflated, so it stays null if onCreate finished early; the
     * lifecycle methods check for that.
     */
    public JsWebView webView;
    public ViewGroup rootLayout;
    public ProgressBar progressBar;


    @Override
    public void onStatusRetry(int statusViewId) {
        // Only status view id 2 reloads the page and switches the status layout to its custom
        // view; other ids are ignored.
        if (statusViewId == 2) {
            webView.reload();
            if (statusLayout != null)
                statusLayout.showCustom();
        }
    }

    /**
     * Runs from onCreate after setContentView and before the web view exists, so it only touches
     * toolbar views.
     */
    public void initToolbar() {
        toolBar = getToolBar();
        toolBar.setUnderLineEnable(true);
        if (webEntity == null)
            return;
        toolBar.setTitle(webEntity.getTitle());
        TextView tvToolBarTitle = toolBar.getView(ToolBar.Position.CENTER, 0);
        tvToolBarTitle.setMaxLines(1);
        tvToolBarTitle.setEllipsize(TextUtils.TruncateAt.END);

        // A transparent colour hides the title while it keeps its place in the toolbar layout.
        if (!webEntity.isToolbarTitleEnable())
            tvToolBarTitle.setTextColor(Color.TRANSPARENT);
        // Layout flags let content draw under the status bar, so the toolbar is padded by the
        // status bar height to keep its items below it.
        if (webEntity.isFullScreen()) {
            toolBar = enableToolBar(false);
            toolBar.setBackgroundColor(Color.TRANSPARENT);
            toolBar.setUnderLineEnable(false);
            int flag = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
            toolBar.setPadding(0, statusBarHeight, 0, 0);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // With light mode off, every toolbar view, the title included, is replaced by one circular
        // back icon 17dp in size.
        if (!webEntity.isToolbarLightMode()) {
            toolBar.removeAllViews();
            ToolBar.ItemBuilder backItem = toolBar.createItem();
            backItem.withIcon(R.mipmap.ic_circle_back);
            backItem.iconSize = KotlinExpansionKt.dpToPx(17.0F);
            toolBar.addLeftViews(new View[]{backItem.build()});
        }
        // In either mode the first left view gets the back listener; with light mode off this is
        // the icon added just above.
        toolBar.getView(ToolBar.Position.LEFT, 0).setOnClickListener(new WebBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only when no earlier
        // page is left.
        if (webView.canGoBack())
            webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Every extra is checked by type, not by key; if several hold a WebEntity, the last one
        // iterated wins.
        for (String key : bundle.keySet()) {
            Object object = bundle.get(key);
            if (object instanceof WebEntity)
                webEntity = (WebEntity) object;
        }
        if (webEntity == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_web);
        rootLayout = findViewById(R.id.fl_root);
        progressBar = findViewById(R.id.progressBar);
        initToolbar();
        webView = new JsWebView(this);
        rootLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.configure();
        final ActivityWebViewClient webViewClient = new ActivityWebViewClient();
        WebChromeHandler webChromeClient = new WebChromeHandler(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Global entries are added before the entity's own ones, once the clients are in place.
        webView.addJsInterfaces(JsEntry.getAllJsEntry(), this);
        webView.addJsInterfaces(webEntity.getJsInterfaces(), this);
        // Subclasses can adjust the ready web view here before the URL is loaded.
        onWebReady();
        if (webEntity != null) {
            // A null or empty URL leaves the view blank without finishing the activity.
            if (!TextUtils.isEmpty(webEntity.getUrl())) {
                Uri uri = Uri.parse(webEntity.getUrl());
                webView.loadUrl(uri.toString());
            }
        }
    }

    public void onWebReady() {
        // hook called after the web view is set up, before the url is loaded
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached from its parent before it is destroyed.
            rootLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }


    public class ActivityWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            View view = toolBar.getView(ToolBar.Position.CENTER, 0);
            // Only an empty entity title is replaced, e.g. the "" set by the one-argument
            // WebEntity constructor; instanceof also rejects null.
            if (view instanceof TextView && TextUtils.isEmpty(webEntity.getTitle()))
                ((TextView) view).setText(webView.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The prefix test also matches https.
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                // Another site's page opens in the browser, out of reach of the page's JS bridge.
                if (!TextUtils.equals(uri.getHost(), Uri.parse(view.getUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
                // A same-host link is loaded explicitly and true is returned, so the WebView does
                // not load it a second time.
                view.loadUrl(uri.toString());
                return true;
            }
            Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // For other schemes, such as tel:, an activity is started only if one resolves the
            // intent; true is returned either way, so the WebView never loads the URL itself.
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(phoneIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList.size() > 0) {
                startActivity(phoneIntent);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // The request form delegates to the string form and always reports the URL as handled.
            shouldOverrideUrlLoading(webView, url);
            return true;
        }
    }
}
