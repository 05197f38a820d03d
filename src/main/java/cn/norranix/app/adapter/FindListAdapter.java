/*
 * Adapts a list of discover articles. Each row is built in code as a horizontal LinearLayout
 * holding a NetworkImageView, loaded through the shared Volley ImageLoader, followed by a TextView
 * with the title. setData swaps in a new list and redraws.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.entity.NorranixFindItem;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import cn.norranix.app.util.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/** A discover list: each row shows an article's picture and title. */
public class FindListAdapter extends BaseAdapter {
	private final Context context;
	private final ImageLoader imageLoader;
	private List<NorranixFindItem> list;

	public FindListAdapter(Context context, List<NorranixFindItem> list) {
		this.context = context;
		// A null list becomes an empty one so getCount works on the first draw.
		this.list = list == null ? new ArrayList<NorranixFindItem>() : list;
		this.imageLoader = VolleyHelper.getInstance(context).getImageLoader();
	}

	public void setData(List<NorranixFindItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the picture at child 0 and the title at child 1, so only
		// new rows build their children, and the lines below read them by that order.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			NetworkImageView picture = new NetworkImageView(context);
			// The picture is fixed at 240 by 160 pixels, since LayoutParams sizes are in pixels.
			row.addView(picture, new LinearLayout.LayoutParams(240, 160));
			row.addView(new TextView(context));
		}
		NorranixFindItem item = list.get(position);
		((NetworkImageView) row.getChildAt(0)).setImageUrl("http://cdn.example/thumb/dress_300x200" + item.getDaiBiaoTu(), imageLoader);
		((TextView) row.getChildAt(1)).setText(item.getTitle());
		return row;
	}
}
