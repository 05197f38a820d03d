/*
 * Selecting a type marks it in the type list and fills the shared positionDetails list with that
 * type's positions. It then clears the detail selection and hands the list to detailAdapter.
 */
package cn.norranix.app;

import android.view.View;
import android.widget.AdapterView;

/** Shows the positions of the tapped type. */
class PositionTypeClickListener implements AdapterView.OnItemClickListener {
	private final PositionActivity activity;

	PositionTypeClickListener(PositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedTypeIndex = position;
		activity.typeAdapter.setSelectedIndex(position);
		// Refilled in place; PositionDetailClickListener indexes this same list by the tapped
		// position.
		activity.positionDetails.clear();
		activity.positionDetails.addAll(activity.positionTypes.get(position).getData());
		// -1 means no row is marked, so no position of the previous type stays highlighted.
		activity.detailAdapter.setSelectedIndex(-1);
		activity.detailAdapter.setData(activity.positionDetails);
	}
}
