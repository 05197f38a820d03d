/*
 * WebView wrapper. configure turns on JavaScript, DOM storage, databases, an app cache in the
 * app's cache directory and fit-to-width layout, and sends download links to another app through a
 * VIEW intent. addJsInterfaces builds one object per JsEntry by reflection, using a constructor
 * that takes the WebActivity, and registers it under the entry's name.
 */
package app.ui.tab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.nav.ReflectUtils;

import cn.norranix.coresdk.baseui.activity.WebActivity;
import cn.norranix.coresdk.baseui.js.JsEntry;

import java.io.File;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * WebView封装
 */
public final class JsWebView extends WebView {
    public final void addJsInterfaces(@NotNull List<? extends JsEntry> jsInterfaces, @NotNull WebActivity activity) {
        Intrinsics.checkNotNullParameter(jsInterfaces, "jsInterfaces");
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (JsEntry jsEntry : jsInterfaces) {
            // When newInstance returns null, that entry is skipped and the loop continues with the
            // rest.
            Object instance = ReflectUtils.newInstance(jsEntry.jsCls, new Class[]{WebActivity.class}, activity);
            if (instance != null) {
                addJavascriptInterface(instance, jsEntry.name);
            }
        }
    }

    public final void configure() {
        WebSettings settings = getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "settings");
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        // The cache goes under the app's private cache directory.
        settings.setAppCachePath(cacheDir.getAbsolutePath());
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Together with overview mode, pages with a wide viewport are zoomed out to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT follows the HTTP cache headers to decide between the cache and the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A secure page still shows the plain-HTTP images of the image host, but loads no plain-HTTP
        // script.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // NEW_TASK is required because the view's context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }

    @JvmOverloads
    public JsWebView(@NotNull Context context) {
        // No XML attributes and no default style.
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
