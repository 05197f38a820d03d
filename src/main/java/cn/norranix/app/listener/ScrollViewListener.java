/*
 * Callback that carries a ScrollView's new and previous horizontal and vertical scroll offsets.
 */
package cn.norranix.app.listener;

import android.widget.ScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
