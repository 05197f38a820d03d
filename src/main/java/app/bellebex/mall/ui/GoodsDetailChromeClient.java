/*
 * Drives GoodsDetailActivity's progress bar view from WebView loading progress: it sets the bar's
 * width in proportion to the WebView width and hides the bar when loading is complete. The layout
 * params are fetched once in the constructor and reused, so the activity's binding must be ready
 * when this client is created.
 */
package app.bellebex.mall.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity;

import org.jetbrains.annotations.NotNull;

public final class GoodsDetailChromeClient extends WebChromeClient {

    public final GoodsDetailActivity activity;
    @NotNull
    public ViewGroup.LayoutParams progressLayoutParams;

    public GoodsDetailChromeClient(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
        ViewGroup.LayoutParams layoutParams = this.activity.getBinding().wonderfulactivityTvProgress.getLayoutParams();
        this.progressLayoutParams = layoutParams;
    }

    @Override
    public void onProgressChanged(@NotNull WebView webView, int newProgress) {
        // Example: a WebView 1080 pixels wide at 45 percent gives 1080*45/100 = 486 pixels;
        // multiplying before dividing keeps integer division from truncating to zero.
        this.progressLayoutParams.width = (webView.getWidth() * newProgress) / 100;
        // The same params object is set again so the new width triggers a layout pass.
        this.activity.getBinding().wonderfulactivityTvProgress.setLayoutParams(this.progressLayoutParams);
        // At 100 the bar turns INVISIBLE and keeps its layout space; any other value shows it
        // again.
        if (newProgress == 100) {
            this.activity.getBinding().wonderfulactivityTvProgress.setVisibility(View.INVISIBLE);
        } else {
            this.activity.getBinding().wonderfulactivityTvProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(@NotNull WebView webView, @NotNull String title) {
        // Title changes are not handled here.
    }
}
