/*
 * LiveData observer for paged results. Each value refreshes the helper's adapter. Load-more is
 * then ended when the response is null, failed, has no data, or is on its last page.
 */
package app.ui.tab;

import androidx.lifecycle.Observer;

import cn.norranix.coresdk.baseui.entity.BaseApi;
import cn.norranix.coresdk.baseui.widget.BasePage;
import cn.norranix.coresdk.baseui.widget.PageHelper;

/**
 * 接口分页数据接收
 */
public final class PageResultObserver<T> implements Observer {
    @Override
    public void onChanged(Object value) {
        // A value of another type throws ClassCastException here.
        BaseApi<BasePage<T>> result = (BaseApi) value;
        helper.refreshAdapter();
        //请求失败或没有下一页时结束加载
        if (result == null || !result.getSuccess() || result.getData() == null || result.getData().getPage() >= result.getData().getPageTotal()) {
            // Page 3 of pageTotal 3 ends loading, while page 2 of 3 leaves it open. Without a
            // refresher there is nothing to end.
            RefreshController refresher = helper.getRefresher();
            if (refresher != null) {
                refresher.completeLoadMore(true, true);
            }
        }
    }

    public final PageHelper helper;

    public PageResultObserver(PageHelper helper) {
        this.helper = helper;
    }
}
