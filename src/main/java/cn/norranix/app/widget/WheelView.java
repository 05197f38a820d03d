/*
 * Wraps the app's item source into the core wheel's adapter, passing counts and the maximum length
 * through and appending the label to every item.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.util.AttributeSet;


/**
 * The old pickers' wheel: the main version's WheelView, fed by the old WheelAdapter.
 */
public class WheelView extends cn.norranix.coresdk.dialogs.view.WheelView {
	public static int TEXT_SIZE = 24;
	private String label = "";
	private boolean cyclic;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(final cn.norranix.app.adapter.WheelAdapter adapter) {
		super.setAdapter(new cn.norranix.coresdk.dialogs.view.WheelView.WheelAdapter() {
			@Override
			public int getItemsCount() {
				return adapter.getItemsCount();
			}

			@Override
			public String getItem(int index) {
				// The label is read on every call, so setLabel also changes the items of an
				// adapter set earlier.
				return adapter.getItem(index) + label;
			}

			@Override
			public int getMaximumLength() {
				return adapter.getMaximumLength();
			}
		});
	}

	public void setLabel(String label) {
		// Null is stored as empty, so items never end in the text null.
		this.label = label == null ? "" : label;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}
}
