package cn.norranix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.norranix.app.entity.PositionDetail;

import java.util.ArrayList;

/** The positions of one type by name; the selected one is highlighted. */
public class PositionDetailAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<PositionDetail> details = new ArrayList<PositionDetail>();
	private int selectedIndex = -1;

	public PositionDetailAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<PositionDetail> details) {
		this.details = details;
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setPadding(24, 24, 24, 24);
		view.setText(details.get(position).getName());
		view.setTextColor(position == selectedIndex ? Color.rgb(0xff, 0x66, 0x00) : Color.DKGRAY);
		return view;
	}
}
