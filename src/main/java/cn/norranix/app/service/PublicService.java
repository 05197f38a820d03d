/*
 * Posts the public requests to the old API. Each method hands its callback to post unchanged, with
 * two exceptions. getTousuType wraps its callback to pass on only the reply's reqdata.
 * getSheQuList takes a ShequListManager as its callback and builds its form from a search map.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.ApartmentInfo;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.CollectList;
import cn.norranix.app.entity.FindMoreAll;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MainPageAll;
import cn.norranix.app.entity.MyHetong;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.entity.NorranixHuodongList;
import cn.norranix.app.entity.QuestionsItem;
import cn.norranix.app.entity.SearchSuggestionItem;
import cn.norranix.app.entity.SheQuList;
import cn.norranix.app.entity.SplashInfo;
import cn.norranix.app.entity.TousuType;
import cn.norranix.app.entity.TuijinItem;
import cn.norranix.app.entity.XiaoQuItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ShequListManager;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The old API's public calls (see GenEntityService).
 */
public class PublicService extends GenEntityService {
	public PublicService(Context context) {
		super(context);
	}

	/**
	 * Sends xiaoqu_id plus paging. The reply shares the ApartmentList type with
	 * ApartmentListService.getApartmentlist.
	 */
	public void getApartmentlist(String xiaoqu_id, int page, int row, final HttpCallback<GenEntity<ApartmentList>> callback) {
		post("v3/public/getApartmentlist.php", params("xiaoqu_id", xiaoqu_id, "page", page, "row", row),
				new TypeToken<GenEntity<ApartmentList>>() {
				}, callback);
	}

	/**
	 * Takes uid as an int and has no row field.
	 */
	public void getCollectList(int uid, int page, final HttpCallback<GenEntity<CollectList>> callback) {
		post("v3/public/getCollectList.php", params("uid", uid, "page", page),
				new TypeToken<GenEntity<CollectList>>() {
				}, callback);
	}

	/**
	 * type is a String; the reply's data is an ArrayList of NorranixFindItem.
	 */
	public void getFindList(String type, int page, int row, final HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> callback) {
		post("v3/public/getFindList.php", params("type", type, "page", page, "row", row),
				new TypeToken<GenEntity<ArrayList<NorranixFindItem>>>() {
				}, callback);
	}

	/**
	 * Like getQuestions and getSearchTxts, sends no caller fields, only device and ver.
	 */
	public void getFindMoreAll(final HttpCallback<GenEntity<FindMoreAll>> callback) {
		post("v3/public/getFindMoreAll.php", params(),
				new TypeToken<GenEntity<FindMoreAll>>() {
				}, callback);
	}

	/**
	 * The reply's data is an ArrayList of MainPageAll.
	 */
	public void getHomeMainData(String uid, final HttpCallback<GenEntity<ArrayList<MainPageAll>>> callback) {
		post("v3/public/getHomeMainData.php", params("uid", uid),
				new TypeToken<GenEntity<ArrayList<MainPageAll>>>() {
				}, callback);
	}

	public void getMyHetong(String uid, final HttpCallback<GenEntity<MyHetong>> callback) {
		post("v3/public/getMyHetong.php", params("uid", uid),
				new TypeToken<GenEntity<MyHetong>>() {
				}, callback);
	}

	/**
	 * page and row are sent as decimal text; the reply parses into NorranixHuodongList.
	 */
	public void getNorranixActivity(int page, int row, final HttpCallback<GenEntity<NorranixHuodongList>> callback) {
		post("v3/public/getNorranixActivity.php", params("page", page, "row", row),
				new TypeToken<GenEntity<NorranixHuodongList>>() {
				}, callback);
	}

	public void getQuestions(final HttpCallback<GenEntity<ArrayList<QuestionsItem>>> callback) {
		post("v3/public/getQuestions.php", params(),
				new TypeToken<GenEntity<ArrayList<QuestionsItem>>>() {
				}, callback);
	}

	/**
	 * id and uid are both Strings here, and a null uid is left out of the form.
	 */
	public void getRoomInfo(String id, String uid, final HttpCallback<GenEntity<ApartmentInfo>> callback) {
		post("v3/public/getRoomInfo.php", params("id", id, "uid", uid),
				new TypeToken<GenEntity<ApartmentInfo>>() {
				}, callback);
	}

	/**
	 * Sends txt as given; the reply's data is an ArrayList of SearchSuggestionItem.
	 */
	public void getSearchSuggestionTxt(String txt, final HttpCallback<GenEntity<ArrayList<SearchSuggestionItem>>> callback) {
		post("v3/public/getSearchSuggestionTxt.php", params("txt", txt),
				new TypeToken<GenEntity<ArrayList<SearchSuggestionItem>>>() {
				}, callback);
	}

	/**
	 * The reply's data parses into a String array.
	 */
	public void getSearchTxts(final HttpCallback<GenEntity<String[]>> callback) {
		post("v3/public/getSearchTxts.php", params(),
				new TypeToken<GenEntity<String[]>>() {
				}, callback);
	}

	/**
	 * The inherited getPostParams turns the map into the form, and the ShequListManager receives
	 * the reply as a GenEntity of SheQuList.
	 */
	public void getSheQuList(HashMap<String, String> searchParams, final ShequListManager callback) {
		post("v3/public/getSheQuList.php", getPostParams(searchParams),
				new TypeToken<GenEntity<SheQuList>>() {
				}, callback);
	}

	/**
	 * Sends token and uid, leaving out either one when it is null.
	 */
	public void getSplashInfo(String token, String uid, final HttpCallback<GenEntity<SplashInfo>> callback) {
		post("v3/public/getSplashInfo.php", params("token", token, "uid", uid),
				new TypeToken<GenEntity<SplashInfo>>() {
				}, callback);
	}

	/**
	 * The callback's type is the bare list, so this method adapts the GenEntity reply to it.
	 */
	public void getTousuType(final HttpCallback<ArrayList<TousuType>> callback) {
		post("v3/public/getTousuType.php", params(),
				new TypeToken<GenEntity<ArrayList<TousuType>>>() {
				}, new HttpCallback<GenEntity<ArrayList<TousuType>>>() {
					@Override
					public void success(GenEntity<ArrayList<TousuType>> t) {
						// Reached only when retsuces was 1. The callback gets getReqdata alone,
						// without retmsg.
						callback.success(t.getReqdata());
					}

					@Override
					public void error(String msg) {
						// Passes each error message from post through unchanged, including network
						// and parse failures.
						callback.error(msg);
					}
				});
	}

	/**
	 * Only uid is sent, and the reply parses into TuijinItem.
	 */
	public void getTuijianyoujiang(String uid, final HttpCallback<GenEntity<TuijinItem>> callback) {
		post("v3/public/getTuijianyoujiang.php", params("uid", uid),
				new TypeToken<GenEntity<TuijinItem>>() {
				}, callback);
	}

	/**
	 * areaid is a String; the reply's data is an ArrayList of XiaoQuItem.
	 */
	public void getXiaoQuList(String areaid, final HttpCallback<GenEntity<ArrayList<XiaoQuItem>>> callback) {
		post("v3/public/getXiaoQuList.php", params("areaid", areaid),
				new TypeToken<GenEntity<ArrayList<XiaoQuItem>>>() {
				}, callback);
	}
}
