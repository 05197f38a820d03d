/*
 * Binds a list of RoomieItem entries to an adapter, one item_list_roomie row per element. getView
 * reuses a recycled convertView when given one, looks up its child views through ViewHolder.get,
 * loads the row picture through the shared ImageLoader from VolleyHelper, and fills the text
 * fields from the item. Rows whose status is 1 show occupant details and every other status shows
 * an unrented marker. Because a recycled view can still hold an occupied row's values, the
 * unrented branch has to reset those fields.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.RoomieItem;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.VolleyHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomieAdapter extends BaseAdapter {

	private Context mContext;
	private List<RoomieItem> list;
	private LayoutInflater inflater;

	private ImageLoader mImageLoader;

	/**
	 * The list is stored as given, without the null substitution that setData applies, so a list
	 * passed here must be non-null before getCount or getView run.
	 */
	public RoomieAdapter(Context c, List<RoomieItem> l) {
		this.mContext = c;
		inflater = LayoutInflater.from(mContext);
		mImageLoader = VolleyHelper.getInstance(mContext).getImageLoader();
		this.list = l;
	}

	/**
	 * Only the reference is replaced; nothing here calls notifyDataSetChanged, so the caller has
	 * to do that for the list to refresh.
	 */
	public void setData(List<RoomieItem> l) {
		if (l == null) {
			this.list = new ArrayList<RoomieItem>();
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
		// The id is just the position, so it does not follow an item if the list order changes.
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomieItem item = this.list.get(position);

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_list_roomie,
					null);
		}

		TextView roomNum = (TextView) ViewHolder.get(convertView,
				R.id.txt_num);
		ImageView img_sex = (ImageView) ViewHolder.get(convertView, R.id.img_sex);
		TextView sex = (TextView) ViewHolder.get(convertView, R.id.txt_sex);
		TextView job = (TextView) ViewHolder.get(convertView, R.id.txt_job);
		TextView area = (TextView) ViewHolder.get(convertView, R.id.txt_area);
		TextView fangxiang = (TextView) ViewHolder.get(convertView,
				R.id.txt_fangxiang);
		TextView other = (TextView) ViewHolder
				.get(convertView, R.id.txt_other);
		TextView renshu = (TextView) ViewHolder.get(convertView, R.id.txt_to);
		NetworkImageView pic = (NetworkImageView) ViewHolder.get(
				convertView, R.id.img_picture);

		// The URL is the fixed prefix plus getDaibiaotu. The default image shows while loading and
		// the error image shows if the load fails.
		pic.setImageUrl("http://img.apartment.example/thumb/dress_300x200"
				+ item.getDaibiaotu(), mImageLoader);
		
		pic.setErrorImageResId(R.drawable.img_default_small);
		pic.setDefaultImageResId(R.drawable.img_default_small);
		
		// Room number and area get fixed suffixes appended; getChaoxiang is concatenated with ""
		// so it becomes a String whatever its type.
		ZUtil.setTextOfTextView(roomNum, item.getFangjianhao() + "房间");
		ZUtil.setTextOfTextView(area, item.getMianji() + "m²");
		ZUtil.setTextOfTextView(fangxiang, item.getChaoxiang() + "");
		ZUtil.setTextOfTextView(other, item.getTese());
		// Status 1 shows occupation, head count, a gray badge, and a sex label plus icon chosen by
		// getXingbie.
		if (item.getStatus() == 1) {
			ZUtil.setTextOfTextView(job, item.getZhiye());
			ZUtil.setTextOfTextView(renshu, item.getRuzhu_renshu());
			renshu.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_aptm_room_status_gray));
			// The value is compared with "小伙"; any other value falls through to "女" and the girl
			// icon.
			ZUtil.setTextOfTextView(sex,
					item.getXingbie().equals("小伙") ? "男" : "女");
			if(item.getXingbie().equals("小伙")){
				img_sex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.apartment_sex_boy_new));
			}else{
				img_sex.setImageDrawable(mContext.getResources().getDrawable(R.drawable.apartment_sex_girl_new));
			}
		}else{
			// These clears matter for recycled rows: without them a view that last showed a
			// status-1 room would keep its occupation, sex text and icon.
			job.setText("");
			sex.setText("");
			img_sex.setImageDrawable(null);
			ZUtil.setTextOfTextView(renshu, "未租");
			renshu.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_aptm_room_status_red));
		}

		return convertView;
	}
}
