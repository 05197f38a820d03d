/*
 * Shows a centered dialog that closes when touched outside and holds one ListView fed by
 * DialogListAdapter. setData must run before the dialog is first shown, because onCreate builds
 * the adapter from the stored list and the constructor's selected item. The ListView is created by
 * whichever of onCreate or setOnItemClickListener runs first, so both use one instance.
 */
package cn.norranix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.norranix.app.adapter.DialogListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** 
 * 自定义ListViewDialog View
 */
public class ListViewDialog extends Dialog {
	private static final int dividerColor = 0xFFDDDDDD;
	private static final float maxHeightScale = 0.6f;// 该对话框中的ListView显示的最大比例
	private ListView listView;// 内部的ListView
	private ArrayList<HashMap<String, String>> listData = null;// 该ListView展示的数据
	/**
	 * Unboxed in onCreate; when true the list height is capped.
	 */
	private Boolean isSet;
	private HashMap<String, String> itemSecected;
	private Context context;

	public ListViewDialog(Context context, int theme, boolean isSet,
			HashMap<String, String> itemSecected) {
		super(context, theme);
		this.isSet = isSet;
		this.itemSecected = itemSecected;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);

		// Reusing a list made earlier by setOnItemClickListener keeps its listener.
		if (listView == null) {
			listView = new ListView(getContext());
		}

		listView.setDivider(new ColorDrawable(dividerColor));// 设置分隔条颜色
		listView.setDividerHeight(1);// 设置分隔器高度

		DialogListAdapter dialogAdapter = new DialogListAdapter(context,
				listData);
		 dialogAdapter.setSelect(this.itemSecected );
		listView.setAdapter(dialogAdapter);

		setContentView(listView);
		setCanceledOnTouchOutside(true);

		// 限制ListView的最大高度
		if (isSet) {

			int screenHeight = getContext().getResources()
					.getDisplayMetrics().heightPixels;
			// Replaces the plain content view with fixed layout params; for a 1920-pixel-tall
			// screen the height is 1920 × 0.6 = 1152 pixels.
			setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (screenHeight * maxHeightScale)));
		}

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (listView == null) {
			listView = new ListView(getContext());
		}
		listView.setOnItemClickListener(listener);
	}

	/**
	 * @param listData
	 *            该对话框要显示的数据
	 */
	public void setData(ArrayList<HashMap<String, String>> listData) {
		// Only the reference is stored; the adapter reads it in onCreate.
		this.listData = listData;
	}

}
