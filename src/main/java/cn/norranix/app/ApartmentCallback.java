/*
 * Receives the flat request's response and fills MyApartmentActivity. The flat's details go
 * through bindApartment, and the roommates go into the activity's roomies field, which backs a new
 * RoomieAdapter set on its roomie list.
 */
package cn.norranix.app;

import cn.norranix.app.adapter.RoomieAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MyApartment;
import cn.norranix.app.entity.RoomieItem;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/**
 * Shows the user's flat and its roommates on MyApartmentActivity once they are loaded.
 */
class ApartmentCallback implements HttpCallback<GenEntity<MyApartment>> {
	private final MyApartmentActivity activity;

	ApartmentCallback(MyApartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<MyApartment> t) {
		activity.bindApartment(t.getReqdata());
		// A missing roommate list becomes an empty one, so the adapter always gets a list to
		// count.
		activity.roomies = t.getReqdata().getShiyou() == null ? new ArrayList<RoomieItem>() : t.getReqdata().getShiyou();
		activity.roomieAdapter = new RoomieAdapter(activity, activity.roomies);
		activity.roomieList.setAdapter(activity.roomieAdapter);
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
	}
}
