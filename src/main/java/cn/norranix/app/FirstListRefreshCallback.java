/*
 * After a further page arrives, reads the loader's full list again and hands it to the
 * FindListAdapter already on FindActivity's first list. If no such adapter is found it sets a new
 * one, and an error shows a toast.
 */
package cn.norranix.app;

import android.widget.ListAdapter;
import android.widget.HeaderViewListAdapter;

import cn.norranix.app.adapter.FindListAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/** Adds the next page to FindActivity's first list. */
class FirstListRefreshCallback implements HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> {
	private final FindActivity activity;

	FirstListRefreshCallback(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<NorranixFindItem>> t) {
		activity.firstItems = activity.firstLoader.getAllList();
		ListAdapter adapter = activity.firstList.getAdapter();
		// A list with header or footer views returns a HeaderViewListAdapter around the real
		// adapter, so the wrapper is removed before the type check.
		if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		if (adapter instanceof FindListAdapter) {
			((FindListAdapter) adapter).setData(activity.firstItems);
		} else {
			// Reached when the list holds no FindListAdapter yet.
			activity.firstList.setAdapter(new FindListAdapter(activity, activity.firstItems));
		}
		activity.finishFirstList();
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
		activity.finishFirstList();
	}
}
