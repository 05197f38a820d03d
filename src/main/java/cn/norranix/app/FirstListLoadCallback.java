/*
 * Handles the first page of FindActivity's first list. On success it takes every item the loader
 * holds and shows them through a new FindListAdapter; on error it shows the message.
 */
package cn.norranix.app;

import cn.norranix.app.adapter.FindListAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/** Shows FindActivity's first list once its first page is loaded. */
class FirstListLoadCallback implements HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> {
	private final FindActivity activity;

	FirstListLoadCallback(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<NorranixFindItem>> t) {
		activity.firstItems = activity.firstLoader.getAllList();
		activity.firstList.setAdapter(new FindListAdapter(activity, activity.firstItems));
		// finishFirstList is called on both outcomes, so the list's loading state is closed either
		// way.
		activity.finishFirstList();
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
		activity.finishFirstList();
	}
}
