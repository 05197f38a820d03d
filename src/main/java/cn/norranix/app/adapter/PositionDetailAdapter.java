package cn.norranix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.norranix.app.entity.PositionDetail;

/** The positions of one type by name; the selected one is highlighted. */
public class PositionDetailAdapter extends SelectableTextAdapter<PositionDetail> {

	public PositionDetailAdapter(Context context) {
		super(context);
	}

	@Override
	protected String nameOf(PositionDetail item) {
		return item.getName();
	}

	@Override
	protected void showSelected(TextView view, boolean selected) {
		view.setTextColor(selected ? Color.rgb(0xff, 0x66, 0x00) : Color.DKGRAY);
	}
}
