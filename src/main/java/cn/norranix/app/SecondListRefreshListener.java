package cn.norranix.app;

import cn.norranix.app.widget.XListView;

/** Pull-down reloads FindActivity's second list, pull-up adds its next page. */
class SecondListRefreshListener implements XListView.IXListViewListener {
	private final FindActivity activity;

	SecondListRefreshListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestSecondList();
	}

	@Override
	public void onLoadMore() {
		activity.refreshSecondList();
	}
}
