/*
 * Dialog that lists bank cards as tappable rows and ends with an add-card row. setData must run
 * before the dialog is shown, since onCreate builds the rows from the stored list. Tapping a card
 * reports its position to the OnOkListener and closes the dialog, while the add row starts the
 * add-card screen from the hosting activity.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.R;
import cn.norranix.app.TixianAddCardActivity;
import cn.norranix.app.TixianShenQingActivity;
import cn.norranix.app.entity.TiXianBankItem;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class BankDialog extends Dialog {
	private Context context;
	private OnOkListener listener;
	/**
	 * Position of the pre-checked row; -1 leaves every box unchecked.
	 */
	private int index = -1;
	private ArrayList<TiXianBankItem> mList;

	public BankDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public void setData(ArrayList<TiXianBankItem> data, int index) {
		this.mList = data;
		this.index = index;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank, null);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The dialog takes half the screen height and four fifths of its width, e.g. 864 by 960
		// pixels on a 1080 by 1920 screen.
		int screenHdight = dm.heightPixels * 1 / 2;
		int screenWidth = dm.widthPixels * 4 / 5;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, screenHdight);
		setContentView(view, params);
		getOnlineMoneyList(mList, view);
	}

	private void getOnlineMoneyList(ArrayList<TiXianBankItem> mList, View view) {
		fillData(mList, view);
	}

	/**
	 * 填充数据
	 */
	private void fillData(ArrayList<TiXianBankItem> mList, View view) {
		// With null or empty data the method returns before adding any row, so the add-card row is
		// not shown either.
		if (mList == null || mList.size() == 0)
			return;
		LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.latyout_bank);
		// Clears rows already in the container before rebuilding them.
		itemLayout.removeAllViews();
		
		for (int i = 0; i < mList.size(); i++) {
			final int position = i;
			final TiXianBankItem item = mList.get(i);

			RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_dialoglist_bank, null);
			TextView title = (TextView) layout.findViewById(R.id.txt_title);
			CheckBox check = (CheckBox) layout.findViewById(R.id.img_check);
			ZUtil.setTextOfTextView(title, item.getName());
			if (index == i) {
				check.setChecked(true);
			}
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener must be set before a tap, as it is called without a null check.
					listener.onOk(position);
					dismiss();
				}
			});
			itemLayout.addView(layout);
		}
		RelativeLayout layout_add = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_dialoglist_bank_add, null);
		itemLayout.addView(layout_add);
		// Casts the context to TixianShenQingActivity and starts the add-card screen with request
		// code 601, so the result reaches that activity's onActivityResult.
		layout_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((TixianShenQingActivity)context).startActivityForResult(new Intent(context,TixianAddCardActivity.class),601);
				dismiss();
			}
		});
		
	}


	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}

	public interface OnOkListener {
		void onOk(int position);//传递点击了第几项
	}
}
