/*
 * Shows the user's apartment browsing history with thumbnail, title, monthly rent, viewing time
 * and a rented marker. setData, which the constructor also uses, turns a null list into an empty
 * one and does not notify the view.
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
import cn.norranix.app.entity.ApartmentHistoryItem;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓浏览记录 AdapterView
 */
public class ApmtHistoryAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<ApartmentHistoryItem> list;
	private Context mContext;

	public ApmtHistoryAdapter(Context context,List<ApartmentHistoryItem> list) {
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		setData(list);
	}
	public void setData(List<ApartmentHistoryItem> list) {
		if (list==null) {
			this.list=new ArrayList<ApartmentHistoryItem>();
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
		final ApartmentHistoryItem item=list.get(position);
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_list_apmthistory, null);
		}
		ImageView pic = ViewHolder.get(convertView,R.id.img_pic);
		TextView title = ViewHolder.get(convertView,R.id.txt_title);
		TextView price = ViewHolder.get(convertView,R.id.txt_price);
		TextView time = ViewHolder.get(convertView,R.id.txt_time);
		TextView status = ViewHolder.get(convertView,R.id.txt_status);
		// Builds the image address by prefixing the upload host to the item's stored path.
		ImageUtil.setImage320_210(mContext, "http://images.example/upload" + item.getDaibiaotu(), pic, R.drawable.img_default_small);
		ZUtil.setTextOfTextView(title, item.getTitle());
		// The rent is passed as a string to getCurrentNum2 with argument 0, then wrapped as
		// "¥…/月".
		ZUtil.setTextOfTextView(price, "¥"+ZUtil.getCurrentNum2(new StringBuilder(String.valueOf(item.getZujin())).toString(), 0)+"/月");
		ZUtil.setTextOfTextView(time, item.getTime());
		// Status 0 hides the status marker; any other value shows it.
		status.setVisibility(item.getStatus()==0?View.GONE:View.VISIBLE);
		// Only status 1 hides the price, so a status such as 2 shows both the marker and the
		// price.
		price.setVisibility(item.getStatus()==1?View.GONE:View.VISIBLE);
		return convertView;
	}

}
