package app.ui.tab;

/**
 * 下拉加载上拉刷新控制
 */
public interface RefreshController {
    /**
     * 完成加载更多
     * @param success 是否成功
     * @param noMore 是否没有更多
     */
    void completeLoadMore(boolean success, boolean noMore);

    /**
     * 设置上拉加载是否可用
     */
    void setLoadMoreEnabled(boolean enabled);

    /**
     * 重置上拉加载状态为可用
     */
    void resetLoadMore();

    /**
     * 完成刷新
     * @param success 是否成功
     */
    void completeRefresh(boolean success);

    /**
     * 设置刷新是否可用
     */
    void setRefreshEnabled(boolean enabled);
}
