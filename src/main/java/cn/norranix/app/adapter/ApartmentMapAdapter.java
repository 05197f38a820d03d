/*
 * Lists nearby apartments under the map, with picture, title, price and a rentable or rented
 * label. Tapping a row opens ApartmentDetailActivity for that apartment, passing its id as a
 * string extra. setData swaps the list without notifying, so callers must call
 * notifyDataSetChanged afterwards.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.ApartmentDetailActivity;
import cn.norranix.app.R;
import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓地图附近公寓列表
 */
public class ApartmentMapAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<ApartmentItem> list;
	private Context mContext;

	public ApartmentMapAdapter(Context context,List<ApartmentItem> list) {
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		// A null list becomes an empty one, so getCount returns 0.
		if (list==null) {
			this.list=new ArrayList<ApartmentItem>();
		} else {
			this.list=list;
		}
	}
	public void setData(List<ApartmentItem> list) {
		if (list==null) {
			this.list=new ArrayList<ApartmentItem>();
		} else {
			this.list=list;
		}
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
		final ApartmentItem item=list.get(position);
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_map_apartment, null);
		}
		LinearLayout nearApmtItem = (LinearLayout)ViewHolder.get(convertView,R.id.layout);
		ImageView picture = (ImageView)ViewHolder.get(convertView,R.id.img_picture);
		TextView title = (TextView)ViewHolder.get(convertView,R.id.txt_room_titile);
		TextView price = (TextView)ViewHolder.get(convertView,R.id.txt_room_price);
		TextView juli = (TextView)ViewHolder.get(convertView,R.id.txt_room_juli);
		TextView status = (TextView)ViewHolder.get(convertView,R.id.txt_room_status);
		ZUtil.setTextOfTextView(title, item.getBiaoti());
		ZUtil.setTextOfTextView(price, "￥"+item.getZujin());
		// The distance field is always blanked, so a recycled row never shows an old value.
		ZUtil.setTextOfTextView(juli, "");
		status.setVisibility(View.VISIBLE);
		// Status 0 means available ("可租"); any other value is shown as rented ("已租").
		status.setText(item.getStatus()==0?"可租":"已租");
		// Rented rooms hide the price.
		price.setVisibility(item.getStatus()==0?View.VISIBLE:View.GONE);
		// The selected state follows availability, so the label can be styled differently for
		// available rooms.
		status.setSelected(item.getStatus()==0);
		ImageUtil.setImage320_210(mContext, item.getDaibiaotu(), picture, R.drawable.img_default_small);
		// The listener is set again on each bind so that it captures this row's item and not the
		// one the recycled view last held.
		nearApmtItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,ApartmentDetailActivity.class);
				// The detail screen receives the numeric id converted to a string.
				intent.putExtra("id", new StringBuilder(String.valueOf(item.getId())).toString());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

}
