/*
 * Receives the community list for MapActivity, stores it in the activity's APTS field and redraws
 * the markers from it; an error only shows a toast.
 */
package cn.norranix.app;

import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.XiaoQuItem;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/** Puts the loaded communities on MapActivity's map. */
class CommunityCallback implements HttpCallback<GenEntity<ArrayList<XiaoQuItem>>> {
	private final MapActivity activity;

	CommunityCallback(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<XiaoQuItem>> t) {
		// A null list is stored as an empty one so refreshMarkers has a list to read.
		activity.APTS = t.getReqdata() == null ? new ArrayList<XiaoQuItem>() : t.getReqdata();
		activity.refreshMarkers();
	}

	@Override
	public void error(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
