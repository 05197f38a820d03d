package cn.norranix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The position types by name; the selected one is highlighted. */
public class PositionTypeAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<String> names = new ArrayList<String>();
	private int selectedIndex = -1;

	public PositionTypeAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<String> names) {
		this.names = names;
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setPadding(24, 24, 24, 24);
		view.setText(names.get(position));
		view.setBackgroundColor(position == selectedIndex ? Color.WHITE : Color.rgb(0xf0, 0xf0, 0xf0));
		return view;
	}
}
