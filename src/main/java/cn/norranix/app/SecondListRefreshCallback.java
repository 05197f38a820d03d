/*
 * After a further page arrives, reads the loader's full list again and hands it to the
 * FindListAdapter already on FindActivity's second list. If no such adapter is found it sets a new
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

/** Adds the next page to FindActivity's second list. */
class SecondListRefreshCallback implements HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> {
	private final FindActivity activity;

	SecondListRefreshCallback(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<NorranixFindItem>> t) {
		activity.secondItems = activity.secondLoader.getAllList();
		ListAdapter adapter = activity.secondList.getAdapter();
		// A list with header or footer views returns a HeaderViewListAdapter around the real
		// adapter, so the wrapper is removed before the type check.
		if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		if (adapter instanceof FindListAdapter) {
			((FindListAdapter) adapter).setData(activity.secondItems);
		} else {
			// Reached when the list holds no FindListAdapter yet.
			activity.secondList.setAdapter(new FindListAdapter(activity, activity.secondItems));
		}
		activity.finishSecondList();
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
		activity.finishSecondList();
	}
}
