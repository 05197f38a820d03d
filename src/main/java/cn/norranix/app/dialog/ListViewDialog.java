/*
 * Shows a list of string maps in a centred dialog that closes on an outside tap, using
 * DialogListAdapter with one entry marked as selected. Call setData and setOnItemClickListener
 * before the dialog is first shown, because onCreate builds the adapter from the stored list and
 * keeps any list view that already exists.
 */
package cn.norranix.app.dialog;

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

public class ListViewDialog extends Dialog {
	private ArrayList<HashMap<String, String>> listData = null;
	private Context context;
	private ListView listView;
	private static final int dividerColor = 0xffdddddd;
	private Boolean isSet;
	private HashMap<String, String> itemSecected;
	private static final float maxHeightScale = 0.6f;
	
	public ListViewDialog(Context context, int theme,boolean isSet,HashMap<String, String> item) {
		super(context, theme);
		this.isSet = isSet;
		this.itemSecected = item;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		// A list view created by setOnItemClickListener is kept here so its click listener
		// survives. Otherwise a plain list view without a listener is made.
		if(listView==null){
			listView = new ListView(getContext());
		}
		listView.setDivider(new ColorDrawable(dividerColor));
		listView.setDividerHeight(1);
		DialogListAdapter dialogListAdapter = new DialogListAdapter(context, listData);
		dialogListAdapter.setSelect(itemSecected);
		listView.setAdapter(dialogListAdapter);
		setContentView(listView);
		setCanceledOnTouchOutside(true);
		
		// When isSet is true, the list is refitted to full width and 60% of the screen height, for
		// example 1152 pixels on a 1920-pixel-high screen.
		if(isSet){
			int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
			setContentView(listView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (screenHeight * maxHeightScale)));
		}
		
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
	    listView = new ListView(getContext());
	    listView.setOnItemClickListener(listener);
	}
	
	public void setData(ArrayList<HashMap<String, String>> list) {
		this.listData = list;
	}

}
