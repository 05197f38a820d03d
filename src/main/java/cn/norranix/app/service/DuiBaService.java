/*
 * Posts the three duiba requests to the old API. The first two parse into DuiBaUrl and the last
 * into HaiwanList.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.DuiBaUrl;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.HaiwanList;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;

/**
 * The old API's duiba calls (see GenEntityService).
 */
public class DuiBaService extends GenEntityService {
	public DuiBaService(Context context) {
		super(context);
	}

	/**
	 * Sends only uid, besides the device and ver fields that post adds.
	 */
	public void addUserQianDao(String uid, final HttpCallback<GenEntity<DuiBaUrl>> callback) {
		post("v3/duiba/addUserQianDao.php", params("uid", uid),
				new TypeToken<GenEntity<DuiBaUrl>>() {
				}, callback);
	}

	/**
	 * params drops either id from the form if it is null.
	 */
	public void getDuiBaLoginedUrl(String uid, String haiwanid, final HttpCallback<GenEntity<DuiBaUrl>> callback) {
		post("v3/duiba/getDuiBaLoginedUrl.php", params("uid", uid, "haiwanid", haiwanid),
				new TypeToken<GenEntity<DuiBaUrl>>() {
				}, callback);
	}

	/**
	 * page and row go as decimal strings; for example, 2 and 10 are sent as "2" and "10".
	 */
	public void getHaiWanList(int page, int row, final HttpCallback<GenEntity<HaiwanList>> callback) {
		post("v3/duiba/getHaiWanList.php", params("page", page, "row", row),
				new TypeToken<GenEntity<HaiwanList>>() {
				}, callback);
	}
}
