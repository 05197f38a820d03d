/*
 * Lists plain strings as their own names and marks the selected row by background instead of text
 * color: white when selected, light gray 0xf0f0f0 otherwise.
 */
package cn.norranix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** The position types by name; the selected one is highlighted. */
public class PositionTypeAdapter extends SelectableTextAdapter<String> {

	public PositionTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected String nameOf(String item) {
		return item;
	}

	@Override
	protected void showSelected(TextView view, boolean selected) {
		view.setBackgroundColor(selected ? Color.WHITE : Color.rgb(0xf0, 0xf0, 0xf0));
	}
}
