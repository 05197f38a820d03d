/*
 * Posts the pingfen requests to the old API. The two add calls parse into EntityString,
 * getBaoJieList into BaoJieEntity and getMyTeQuan into MyTeQuan.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.BaoJieEntity;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MyTeQuan;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;

/**
 * The old API's pingfen calls (see GenEntityService).
 */
public class PingFenService extends GenEntityService {
	public PingFenService(Context context) {
		super(context);
	}

	/**
	 * fen and tupian are Strings sent unchanged; a null tupian is left out of the form.
	 */
	public void addBaoJiePingFen(String id, String fen, String content, String tupian, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/pingfen/addBaoJiePingFen.php", params("id", id, "fen", fen, "content", content, "tupian", tupian),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * Keyed by qianyue_id instead of the id that addBaoJiePingFen uses.
	 */
	public void addZhiFuPingFen(String qianyue_id, String fen, String content, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/pingfen/addZhiFuPingFen.php", params("qianyue_id", qianyue_id, "fen", fen, "content", content),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * page and row are ints, sent as decimal text.
	 */
	public void getBaoJieList(int page, int row, final HttpCallback<GenEntity<BaoJieEntity>> callback) {
		post("v3/pingfen/getBaoJieList.php", params("page", page, "row", row),
				new TypeToken<GenEntity<BaoJieEntity>>() {
				}, callback);
	}

	/**
	 * Sends no caller fields; only device and ver are posted.
	 */
	public void getMyTeQuan(final HttpCallback<GenEntity<MyTeQuan>> callback) {
		post("v3/pingfen/getMyTeQuan.php", params(),
				new TypeToken<GenEntity<MyTeQuan>>() {
				}, callback);
	}
}
