/*
 * Keeps a list and one selected position, and each setter calls notifyDataSetChanged so the list
 * widget asks for its rows again. getView reuses a recycled TextView when it gets one, writes the
 * name from nameOf and passes the row to showSelected. A subclass supplies only those two hooks.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** A list of items shown as text, one of which is selected; a subclass names an item and marks the selected one. */
public abstract class SelectableTextAdapter<T> extends BaseAdapter {
	private final Context context;
	private ArrayList<T> items = new ArrayList<T>();
	/**
	 * -1 matches no position, so nothing is highlighted until setSelectedIndex is called; setData
	 * does not reset it.
	 */
	private int selectedIndex = -1;

	protected SelectableTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show only after the next
	 * notify.
	 */
	public void setData(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so showSelected has to set both states; otherwise a reused row keeps
		// its old highlight.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setPadding(24, 24, 24, 24);
		view.setText(nameOf(items.get(position)));
		showSelected(view, position == selectedIndex);
		return view;
	}

	protected abstract String nameOf(T item);

	protected abstract void showSelected(TextView view, boolean selected);
}
