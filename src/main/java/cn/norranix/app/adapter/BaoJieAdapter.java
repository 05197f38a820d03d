/*
 * Lists cleaning records, one row per week, with the cleaning date and a status text coloured by
 * status code. Rows are recycled through convertView, and setData replaces the list without
 * calling notifyDataSetChanged, so callers must refresh the view themselves.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.BaoJieItem;
import cn.norranix.app.util.ViewHolder;
import cn.norranix.app.util.VolleyHelper;
import cn.norranix.app.util.ZUtil;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 保洁记录 AdapterView
 */
public class BaoJieAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<BaoJieItem> list;
	private Context mContext;
	private ImageLoader mImageLoader;

	public BaoJieAdapter(Context context,List<BaoJieItem> list) {
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		mImageLoader = VolleyHelper.getInstance(mContext).getImageLoader();
		// A null list becomes an empty one, so the list shows no rows.
		if (list==null) {
			this.list=new ArrayList<BaoJieItem>();
		} else {
			this.list=list;
		}
	}
	public void setData(List<BaoJieItem> list) {
		if (list==null) {
			this.list=new ArrayList<BaoJieItem>();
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
		final BaoJieItem item=list.get(position);
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_list_baojie, null);
		}
		TextView date = (TextView)ViewHolder.get(convertView,R.id.txt_date);
		TextView status = (TextView)ViewHolder.get(convertView,R.id.txt_status);
		TextView week = (TextView)ViewHolder.get(convertView,R.id.txt_week);
		// Renders the week as "第N周保洁", e.g. week 3 gives "第3周保洁".
		ZUtil.setTextOfTextView(week, "第"+item.getWeek()+"周保洁");
		ZUtil.setTextOfTextView(date, "保洁日期"+item.getDate());
		// The label text comes from the item's status_zh, while its colour below comes from the
		// numeric status.
		ZUtil.setTextOfTextView(status, item.getStatus_zh());
		// Codes 0 to 3 each have their own colour; any other code keeps whatever colour the
		// recycled row last had.
		if (item.getStatus()==0) {
			status.setTextColor(mContext.getResources().getColor(R.color.baojie_0));
		}else if (item.getStatus()==1) {
			status.setTextColor(mContext.getResources().getColor(R.color.baojie_1));
		}else if (item.getStatus()==2) {
			status.setTextColor(mContext.getResources().getColor(R.color.baojie_2));
		}else if (item.getStatus()==3) {
			status.setTextColor(mContext.getResources().getColor(R.color.baojie_3));
		}
		
		return convertView;
	}

}
