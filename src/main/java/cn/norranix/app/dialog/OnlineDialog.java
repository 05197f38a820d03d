/*
 * Displays a titled breakdown of name and value rows from an OnlineOneMoney in a centred dialog.
 * setData must be called before the dialog is shown, because onCreate reads the stored object
 * straight away through getOnlineMoneyList. That method builds the rows with fillData, then either
 * sets the title or dismisses the dialog when there are no rows.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.entity.InfomationItem;
import cn.norranix.app.entity.OnlineOneMoney;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class OnlineDialog extends Dialog{
	private Context context;
	private OnlineOneMoney data;
	private ArrayList<InfomationItem> mList;
	
	private  int id = 0;
	private int dialogHeight = 0;
	private int dialogWidth = 0;

	public OnlineDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public void setData(OnlineOneMoney data) {
		this.data = data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_online, null);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int screenHdight = dm.heightPixels *1 /2;
		// The dialog is four fifths of the screen width and half its height, so a 1080 by 1920
		// screen gives 864 by 960 pixels.
		int screenWidth = dm.widthPixels *4 /5;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth,screenHdight);
		setContentView(view, params);
		getOnlineMoneyList(data,view);
	}
	
	private void getOnlineMoneyList(OnlineOneMoney data,View view) {
		mList = data.getMingxi();
		fillData(mList, view);
		// A null or empty detail list leaves the rows untouched and closes the dialog as soon as
		// it has been created.
		if (mList != null && mList.size() != 0) {
			ZUtil.setTextOfTextView(view.findViewById(R.id.txt_title), data.getTitle());
		} else {
			dismiss();
		}
		
	}
	
	private void fillData(ArrayList<InfomationItem> mList,View view) {
		if (mList == null || mList.size() == 0){
			return;
		}else{
			LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.latyout_online_item);
			// Existing children are removed so the rows are rebuilt from scratch for the given
			// list.
			itemLayout.removeAllViews();
			for(int i=0;i<mList.size();i++){
				
				InfomationItem item = mList.get(i);
				RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_dialoglist2, null);
				TextView title  = ((TextView) layout.findViewById(R.id.txt_title));
				TextView value = ((TextView) layout.findViewById(R.id.txt_val));
				ZUtil.setTextOfTextView(title,item.getName());
				ZUtil.setTextOfTextView(value, item.getVal());
				
				// the last row is highlighted
				if(i==mList.size()-1){
					// With three items, only the value at index 2 is coloured red.
					value.setTextColor(context.getResources().getColor(R.color.red));
				}
			
				itemLayout.addView(layout);
			}
			
		}
	}
	
}
