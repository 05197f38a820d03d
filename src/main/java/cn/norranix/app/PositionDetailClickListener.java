package cn.norranix.app;

import android.view.View;
import android.widget.AdapterView;

/** Hands the tapped position back to the screen that asked for one. */
class PositionDetailClickListener implements AdapterView.OnItemClickListener {
	private final PositionActivity activity;

	PositionDetailClickListener(PositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.detailAdapter.setSelectedIndex(position);
		PositionActivity.deliverResult(activity, activity.positionDetails.get(position));
	}
}
