/*
 * Shows a dialog with five wheel selectors filled from the given string arrays and reports the
 * choice. The layout is inflated and handed to WheelChoose, which loads the arrays. MyAlertDialog
 * wraps it with a title and two buttons, and the positive button passes the selection text plus
 * one index per wheel to the listener.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.norranix.app.R;
import cn.norranix.app.dialog.MyAlertDialog;
import cn.norranix.app.entity.WheelChoose;

/**
 * 都是关于选择器的操作，如年月日选择等
 * 
 */
public class WheelHelper {

	/**
	 * Callback receiving the chosen text and the selected position of each of the five wheels.
	 */
	public static interface onWheelIndexListener {
		void onOK(String Str, int index1, int index2, int index3, int index4,
				int index5);
	}

	public static void showWheelDialog(Context context, String[] batg_array1,
			String[] batg_array2, String[] batg_array3, String[] batg_array4,
			String[] batg_array5, String title, final onWheelIndexListener listener) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_wheelchoose, null);
		final WheelChoose mWheelMain = new WheelChoose(dialogView);
		mWheelMain.initWheelStrings(batg_array1, batg_array2, batg_array3,
				batg_array4, batg_array5);
		MyAlertDialog dialog = new MyAlertDialog(context).builder()
				.setTitle(title).setView(dialogView)
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
		dialog.setPositiveButton("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are read at press time, so they reflect where the wheels rest when
				// saving.
				listener.onOK(mWheelMain.getString(), mWheelMain.getIndex1(),
						mWheelMain.getIndex2(), mWheelMain.getIndex3(),
						mWheelMain.getIndex4(), mWheelMain.getIndex5());
			}
		});
		dialog.show();
	}
}
