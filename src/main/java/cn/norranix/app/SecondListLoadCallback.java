/*
 * Handles the first page of FindActivity's second list. On success it takes every item the loader
 * holds and shows them through a new FindListAdapter; on error it shows the message.
 */
package cn.norranix.app;

import cn.norranix.app.adapter.FindListAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/** Shows FindActivity's second list once its first page is loaded. */
class SecondListLoadCallback implements HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> {
	private final FindActivity activity;

	SecondListLoadCallback(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<NorranixFindItem>> t) {
		activity.secondItems = activity.secondLoader.getAllList();
		activity.secondList.setAdapter(new FindListAdapter(activity, activity.secondItems));
		// finishSecondList is called on both outcomes, so the list's loading state is closed
		// either way.
		activity.finishSecondList();
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
		activity.finishSecondList();
	}
}
