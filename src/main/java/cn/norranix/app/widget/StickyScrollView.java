package cn.norranix.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's ScrollView; its listener keeps the search bar in place.
 */
public class StickyScrollView extends MyScrollView {

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
