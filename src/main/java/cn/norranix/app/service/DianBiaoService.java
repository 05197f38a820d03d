/*
 * Posts the three dianbiao requests to the old API, and post parses each reply into a GenEntity.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.DianfeiDetail;
import cn.norranix.app.entity.DianfeiList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;

/**
 * The old API's dianbiao calls (see GenEntityService).
 */
public class DianBiaoService extends GenEntityService {
	public DianBiaoService(Context context) {
		super(context);
	}

	/**
	 * params leaves a null uid or id out of the form.
	 */
	public void getDianfeiDetail(String uid, String id, final HttpCallback<GenEntity<DianfeiDetail>> callback) {
		post("v3/dianbiao/getDianfeiDetail.php", params("uid", uid, "id", id),
				new TypeToken<GenEntity<DianfeiDetail>>() {
				}, callback);
	}

	/**
	 * The page number goes as its decimal string; no row count is sent.
	 */
	public void getDianfeiList(int page, final HttpCallback<GenEntity<DianfeiList>> callback) {
		post("v3/dianbiao/getDianfeiList.php", params("page", page),
				new TypeToken<GenEntity<DianfeiList>>() {
				}, callback);
	}

	/**
	 * The reply is parsed into the same DianfeiList type as getDianfeiList, so both lists share
	 * one reply shape.
	 */
	public void getShuiQiList(int page, final HttpCallback<GenEntity<DianfeiList>> callback) {
		post("v3/dianbiao/getShuiQiList.php", params("page", page),
				new TypeToken<GenEntity<DianfeiList>>() {
				}, callback);
	}
}
