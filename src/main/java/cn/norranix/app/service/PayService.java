/*
 * Posts the pay requests to the old API; post parses each reply into the GenEntity type named in
 * its TypeToken.
 */
package cn.norranix.app.service;

import android.content.Context;
import cn.norranix.app.entity.ChongzhiMoneyItem;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayHistoryList;
import cn.norranix.app.entity.PayItem;
import cn.norranix.app.entity.PayOrderResult;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.entity.PaySuccess;
import cn.norranix.app.entity.PaySuccessChongzhi;
import cn.norranix.app.entity.YueList;
import cn.norranix.app.http.HttpCallback;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * The old API's pay calls (see GenEntityService).
 */
public class PayService extends GenEntityService {
	public PayService(Context context) {
		super(context);
	}

	/**
	 * Only uid is sent; the reply's data is an ArrayList of PayItem.
	 */
	public void getAllPayItem(String uid, final HttpCallback<GenEntity<ArrayList<PayItem>>> callback) {
		post("v3/pay/getAllPayItem.php", params("uid", uid),
				new TypeToken<GenEntity<ArrayList<PayItem>>>() {
				}, callback);
	}

	/**
	 * The reply's data is an ArrayList of ChongzhiMoneyItem.
	 */
	public void getChongZhiAmount(String uid, final HttpCallback<GenEntity<ArrayList<ChongzhiMoneyItem>>> callback) {
		post("v3/pay/getChongZhiAmount.php", params("uid", uid),
				new TypeToken<GenEntity<ArrayList<ChongzhiMoneyItem>>>() {
				}, callback);
	}

	/**
	 * money is passed as a String and sent unchanged. The reply is the same PayOrderResult type
	 * that getPayOrder returns.
	 */
	public void getChongZhiPayOrder(String money, String uid, String payType, final HttpCallback<GenEntity<PayOrderResult>> callback) {
		post("v3/pay/getChongZhiPayOrder.php", params("money", money, "uid", uid, "payType", payType),
				new TypeToken<GenEntity<PayOrderResult>>() {
				}, callback);
	}

	/**
	 * Uses the same uid and orderNum form as getPayReturnInfo, but parses into PaySuccessChongzhi
	 * instead of PaySuccess.
	 */
	public void getChongzhiPayReturnInfo(String uid, String orderNum, final HttpCallback<GenEntity<PaySuccessChongzhi>> callback) {
		post("v3/pay/getChongzhiPayReturnInfo.php", params("uid", uid, "orderNum", orderNum),
				new TypeToken<GenEntity<PaySuccessChongzhi>>() {
				}, callback);
	}

	/**
	 * Calls params() with no pairs, so only device and ver are posted.
	 */
	public void getChongzhiTiXing(final HttpCallback<GenEntity<EntityString>> callback) {
		post("v3/pay/getChongzhiTiXing.php", params(),
				new TypeToken<GenEntity<EntityString>>() {
				}, callback);
	}

	/**
	 * page and mcatid are ints, sent as decimal text next to uid.
	 */
	public void getPayHistoryNew(String uid, int page, int mcatid, final HttpCallback<GenEntity<PayHistoryList>> callback) {
		post("v3/pay/getPayHistoryNew.php", params("uid", uid, "page", page, "mcatid", mcatid),
				new TypeToken<GenEntity<PayHistoryList>>() {
				}, callback);
	}

	/**
	 * ids is a single String field, sent as given.
	 */
	public void getPayOrder(String ids, String uid, String payType, final HttpCallback<GenEntity<PayOrderResult>> callback) {
		post("v3/pay/getPayOrder.php", params("ids", ids, "uid", uid, "payType", payType),
				new TypeToken<GenEntity<PayOrderResult>>() {
				}, callback);
	}

	public void getPayReturnInfo(String uid, String orderNum, final HttpCallback<GenEntity<PaySuccess>> callback) {
		post("v3/pay/getPayReturnInfo.php", params("uid", uid, "orderNum", orderNum),
				new TypeToken<GenEntity<PaySuccess>>() {
				}, callback);
	}

	/**
	 * YueMingxiListManager calls this with its mPage and PAGESIZE, so row is 10 there. For
	 * example, page 2 sends page=2 and row=10.
	 */
	public void getYueList(String uid, int page, int row, final HttpCallback<GenEntity<YueList>> callback) {
		post("v3/pay/getYueList.php", params("uid", uid, "page", page, "row", row),
				new TypeToken<GenEntity<YueList>>() {
				}, callback);
	}

	/**
	 * Sends the same body, total_fee and out_trade_no form as weixinPayOrder, but to a different
	 * path; both parse into PayOrderWeixinResult.
	 */
	public void weixinChongzhiPayOrder(String body, String total_fee, String out_trade_no, final HttpCallback<GenEntity<PayOrderWeixinResult>> callback) {
		post("v3/pay/weixinChongzhiPayOrder.php", params("body", body, "total_fee", total_fee, "out_trade_no", out_trade_no),
				new TypeToken<GenEntity<PayOrderWeixinResult>>() {
				}, callback);
	}

	/**
	 * total_fee is a String and goes into the form unchanged.
	 */
	public void weixinPayOrder(String body, String total_fee, String out_trade_no, final HttpCallback<GenEntity<PayOrderWeixinResult>> callback) {
		post("v3/pay/weixinPayOrder.php", params("body", body, "total_fee", total_fee, "out_trade_no", out_trade_no),
				new TypeToken<GenEntity<PayOrderWeixinResult>>() {
				}, callback);
	}
}
