/*
 * Opens the tapped article in WapActivity with sharing turned on, passing the article's title,
 * picture and url as extras.
 */
package cn.norranix.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.entity.NorranixFindItem;

/** Opens the tapped article of a FindActivity list in WapActivity, shareable. */
class FindItemClickListener implements AdapterView.OnItemClickListener {
	final FindActivity activity;

	FindItemClickListener(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		// A row whose item is not an article, for example a null item, is ignored.
		if (!(item instanceof NorranixFindItem)) return;
		NorranixFindItem find = (NorranixFindItem) item;
		activity.startActivity(new Intent(activity, WapActivity.class)
				.putExtra("title", "发现")
				.putExtra("isShare", true)
				.putExtra("shareTitle", find.getTitle())
				.putExtra("sharePic", find.getDaiBiaoTu())
				.putExtra("url", find.getUrl()));
	}
}
