package cn.norranix.app;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PositionType;
import cn.norranix.app.http.HttpCallback;

import java.util.ArrayList;

/**
 * Keeps the loaded position types on the filter sheet, for its city picker.
 */
class PositionTypeCallback implements HttpCallback<GenEntity<ArrayList<PositionType>>> {
	private final ShaixuanActivity activity;

	PositionTypeCallback(ShaixuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GenEntity<ArrayList<PositionType>> t) {
		activity.positionTypes = t.getReqdata();
	}

	@Override
	public void error(String msg) {
		activity.showToast(msg);
	}
}
