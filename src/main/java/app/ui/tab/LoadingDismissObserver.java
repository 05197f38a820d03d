/*
 * LiveData observer for non-paged results. Whatever value arrives, including null, it only asks
 * the PageHelper to refresh its adapter.
 */
package app.ui.tab;

import androidx.lifecycle.Observer;

import cn.norranix.coresdk.baseui.widget.PageHelper;

/**
 * 接口非分页数据接收
 */
public final class LoadingDismissObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        helper.refreshAdapter();
    }

    public final PageHelper helper;

    public LoadingDismissObserver(PageHelper helper) {
        this.helper = helper;
    }
}
