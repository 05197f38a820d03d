/*
 * Binds a list of SheQuItem entries to item_list_shequ rows, reusing convertView when the list
 * hands one back. Each row gets a remote picture, loaded through VolleyHelper's shared
 * ImageLoader, plus a title, an add time and a view-count line. Every field is set on each call,
 * so a recycled row keeps nothing from its previous item.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.SheQuItem;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.VolleyHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class SheQuAdapter extends BaseAdapter {
	private Context mContext;
	private List<SheQuItem> list;
	private LayoutInflater inflater;

	private ImageLoader mImageLoader;

	/**
	 * Stored without a null check, unlike setData, so the list passed here must be non-null before
	 * the adapter is asked for its count.
	 */
	public SheQuAdapter(Context c, List<SheQuItem> l) {
		this.mContext = c;
		inflater = LayoutInflater.from(mContext);
		mImageLoader = VolleyHelper.getInstance(c).getImageLoader();
		this.list = l;
	}

	/**
	 * Only the list reference is swapped; a refresh still needs notifyDataSetChanged.
	 */
	public void setData(List<SheQuItem> l) {
		if (l == null) {
			this.list = new ArrayList<SheQuItem>();
		} else {
			this.list = l;
		}
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return (Object) this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SheQuItem item = this.list.get(position);

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_list_shequ, null);
		}

		TextView title = (TextView) ViewHolder.get(convertView, R.id.txt_title);
		TextView time = (TextView) ViewHolder.get(convertView, R.id.txt_time);
		TextView liulan = (TextView) ViewHolder.get(convertView, R.id.txt_liulan);
		NetworkImageView pic = (NetworkImageView) ViewHolder.get(convertView, R.id.img_shequ);

		// The picture URL is the fixed prefix plus getDaiBiaoTu; the placeholder shows while
		// loading and again if the load fails.
		pic.setImageUrl("http://img.apartment.example/thumb/dress_300x200"
				+ item.getDaiBiaoTu(), mImageLoader);

		pic.setErrorImageResId(R.drawable.img_default_small);
		pic.setDefaultImageResId(R.drawable.img_default_small);

		ZUtil.setTextOfTextView(title, item.getTitle());
		ZUtil.setTextOfTextView(time, item.getAddTime());
		// The count sits between fixed text, so a count of 12 yields "浏览12次".
		ZUtil.setTextOfTextView(liulan, "浏览" + item.getLiuLan() + "次");

		return convertView;
	}

}
