package cn.norranix.app;

import cn.norranix.app.widget.XListView;

/** Pull-down reloads FindActivity's first list, pull-up adds its next page. */
class FindListRefreshListener implements XListView.IXListViewListener {
	private final FindActivity activity;

	FindListRefreshListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadFirstPage();
	}

	@Override
	public void onLoadMore() {
		activity.refreshFirstList();
	}
}
