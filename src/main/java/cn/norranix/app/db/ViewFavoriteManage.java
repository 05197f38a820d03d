/*
 * Single shared store for up to 20 apartment history items in viewFavorite.txt, matching entries
 * by id.
 */
package cn.norranix.app.db;

import android.content.Context;

import cn.norranix.app.entity.ApartmentHistoryItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ViewFavoriteManage extends ObjectManage<ApartmentHistoryItem> {

	private static ViewFavoriteManage manage;

	private ViewFavoriteManage(Context context) {
		super(context, "viewFavorite.txt", new TypeToken<List<ApartmentHistoryItem>>() {
		}.getType());
		// Set after the super constructor has loaded the file, which does not read SAVE_NUM, so
		// the limit applies from the first save.
		SAVE_NUM = 20;
	}

	public static ViewFavoriteManage getInstance(Context context) {
		// The first context passed is kept; later calls ignore their argument.
		if (manage == null) {
			manage = new ViewFavoriteManage(context);
		}
		return manage;
	}

	@Override
	public int indexOf(ApartmentHistoryItem t) {
		int pos = -1;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			boolean isExist = list.get(i).getId() == (t.getId()) ? true : false;
			if (isExist) {
				pos = i;
				break;
			}
		}
		return pos;
	}

}
