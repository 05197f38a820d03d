/*
 * Click listener that closes the given WebActivity with its exit transition when its view is
 * clicked.
 */
package core.search;

import android.view.View;

import cn.norranix.coresdk.baseui.activity.WebActivity;

public final class WebBackListener implements View.OnClickListener {
    
    public final WebActivity host;

    public WebBackListener(WebActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.finishAfterTransition();
    }
}
