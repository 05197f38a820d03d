/*
 * Posts the onlinexuzu steps to the old API: an add and a get call for each of steps One, Two,
 * Three and Five, plus addOnlineNameImage and changeYouHuiQuan. getOnlineTwoInfo,
 * getOnlineThreeInfo and getOnlineFiveInfo take only qianyue_id. addOnlineTwoInfo,
 * addOnlineFiveInfo, addOnlineNameImage and changeYouHuiQuan send fangjian_bianhao, yuyue_id and
 * qianyue_id together. params drops any String left null from the form.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineXuzuFive;
import cn.norranix.app.entity.OnlineXuzuFiveBack;
import cn.norranix.app.entity.OnlineXuzuOne;
import cn.norranix.app.entity.OnlineXuzuThree;
import cn.norranix.app.entity.OnlineXuzuTwo;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/**
 * The old API's onlinexuzu calls (see GenEntityService).
 */
public class OnlineXuzuService extends GenEntityService {
	public OnlineXuzuService(Context context) {
		super(context);
	}

	/**
	 * Adds currentPayWay and yhq_bianhao to the three ids. The reply is an OnlineXuzuFiveBack
	 * rather than the EntityString that the other add calls return.
	 */
	public void addOnlineFiveInfo(String fangjian_bianhao, String yuyue_id, String qianyue_id, String currentPayWay, String yhq_bianhao, final HttpCallback<GenEntity<OnlineXuzuFiveBack>> callback) {
		post("v3/onlinexuzu/addOnlineFiveInfo.php", params("fangjian_bianhao", fangjian_bianhao, "yuyue_id", yuyue_id, "qianyue_id", qianyue_id, "currentPayWay", currentPayWay, "yhq_bianhao", yhq_bianhao),
				new TypeToken<GenEntity<OnlineXuzuFiveBack>>() {
				}, callback);
	}

	/**
	 * Sends only the three ids; this form contains no image file.
	 */
	public void addOnlineNameImage(String fangjian_bianhao, String yuyue_id, String qianyue_id, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/onlinexuzu/addOnlineNameImage.php", params("fangjian_bianhao", fangjian_bianhao, "yuyue_id", yuyue_id, "qianyue_id", qianyue_id),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * Keyed by qianyue_api_id, not qianyue_id, together with ruzhu_renshu.
	 */
	public void addOnlineOneInfo(String qianyue_api_id, String ruzhu_renshu, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/onlinexuzu/addOnlineOneInfo.php", params("qianyue_api_id", qianyue_api_id, "ruzhu_renshu", ruzhu_renshu),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * The only call here that takes a map; the inherited getPostParams turns it into the form.
	 */
	public void addOnlineThreeInfo(HashMap<String, String> mapOfSearchParam, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/onlinexuzu/addOnlineThreeInfo.php", getPostParams(mapOfSearchParam),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * imgUrl1 and imgUrl2 are sent as strings, not files, because params uploads only File values.
	 */
	public void addOnlineTwoInfo(String fangjian_bianhao, String yuyue_id, String qianyue_id, String qyr_name, String qyr_ID, String imgUrl1, String imgUrl2, final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/onlinexuzu/addOnlineTwoInfo.php", params("fangjian_bianhao", fangjian_bianhao, "yuyue_id", yuyue_id, "qianyue_id", qianyue_id, "qyr_name", qyr_name, "qyr_ID", qyr_ID, "imgUrl1", imgUrl1, "imgUrl2", imgUrl2),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * The reply's data is a plain String.
	 */
	public void changeYouHuiQuan(String fangjian_bianhao, String yuyue_id, String qianyue_id, String yhq_bianhao, final HttpCallback<GenEntity<String>> callback) {
		post("v3/onlinexuzu/changeYouHuiQuan.php", params("fangjian_bianhao", fangjian_bianhao, "yuyue_id", yuyue_id, "qianyue_id", qianyue_id, "yhq_bianhao", yhq_bianhao),
				new TypeToken<GenEntity<String>>() {
				}, callback);
	}

	/**
	 * Reads step Five by qianyue_id alone, as getOnlineTwoInfo and getOnlineThreeInfo read theirs.
	 */
	public void getOnlineFiveInfo(String qianyue_id, final HttpCallback<GenEntity<OnlineXuzuFive>> callback) {
		post("v3/onlinexuzu/getOnlineFiveInfo.php", params("qianyue_id", qianyue_id),
				new TypeToken<GenEntity<OnlineXuzuFive>>() {
				}, callback);
	}

	/**
	 * Step One is looked up by mobile and fangjian_bianhao rather than by qianyue_id.
	 */
	public void getOnlineOneInfo(String mobile, String fangjian_bianhao, final HttpCallback<GenEntity<OnlineXuzuOne>> callback) {
		post("v3/onlinexuzu/getOnlineOneInfo.php", params("mobile", mobile, "fangjian_bianhao", fangjian_bianhao),
				new TypeToken<GenEntity<OnlineXuzuOne>>() {
				}, callback);
	}

	public void getOnlineThreeInfo(String qianyue_id, final HttpCallback<GenEntity<OnlineXuzuThree>> callback) {
		post("v3/onlinexuzu/getOnlineThreeInfo.php", params("qianyue_id", qianyue_id),
				new TypeToken<GenEntity<OnlineXuzuThree>>() {
				}, callback);
	}

	public void getOnlineTwoInfo(String qianyue_id, final HttpCallback<GenEntity<OnlineXuzuTwo>> callback) {
		post("v3/onlinexuzu/getOnlineTwoInfo.php", params("qianyue_id", qianyue_id),
				new TypeToken<GenEntity<OnlineXuzuTwo>>() {
				}, callback);
	}
}
