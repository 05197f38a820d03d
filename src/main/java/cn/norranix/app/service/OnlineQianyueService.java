/*
 * Sends the server calls for the online signing flow. Each public method first checks the stored
 * context and its own arguments, then builds a URL carrying a daily checksum from getCode and
 * checks connectivity. It then hands a GET or POST to the base request helpers with an anonymous
 * response handler. Every handler parses the body into a GenEntity of the expected payload and
 * reports through the caller's HttpCallback, calling success only when retsuces is 1. The only
 * shared state is the context given at construction. Validation and offline errors are reported
 * before the method returns, while server results arrive later through the handler.
 */
package cn.norranix.app.service;

import android.content.Context;

import cn.norranix.app.R;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineOneMoney;
import cn.norranix.app.entity.OnlinePaySuccess;
import cn.norranix.app.entity.OnlineQianyueFive;
import cn.norranix.app.entity.OnlineQianyueFiveBack;
import cn.norranix.app.entity.OnlineQianyueOne;
import cn.norranix.app.entity.OnlineQianyueThree;
import cn.norranix.app.entity.OnlineQianyueTwo;
import cn.norranix.app.entity.PayOrderWeixinResult;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.util.GsonHelper;
import cn.norranix.app.util.Md5Util;
import cn.norranix.app.util.NetworkUtil;
import cn.norranix.app.util.StringHelper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 在线签约--service
 *
 */
public class OnlineQianyueService extends BasicHttpRequestUtils {
	/**
	 * Used for the connectivity check, for the app version string and as the first argument to
	 * every base request call. When it is null, each method reports the page-missing message and
	 * sends nothing.
	 */
	private Context mContext;

	/**
	 * Stores the context as given. No request is made until one of the methods below is called.
	 */
	public OnlineQianyueService(Context context) {
		this.mContext = context;
	}

	/**
	 * 接口校验码：MD5(当天日期 + 盐 + 接口类型)
	 */
	private static String getCode(String type) {
		// A new formatter is made per call, so no SimpleDateFormat instance is shared between
		// threads. The pattern yields eight digits in the device's default time zone, so the
		// checksum changes at local midnight.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		String date = sDateFormat.format(new Date());
		// Joins the day, the fixed salt and the endpoint type with no separators and hashes the
		// result. For example, the booking lookup hashes the eight-digit day, then the salt, then
		// get-index-2. Each endpoint passes its own type, so checksums for two endpoints differ on
		// the same day.
		return Md5Util.getMD5(date + "SALT_PLACEHOLDER" + type);
	}

	/**
	 * 取消请求
	 */
	@Override
	public void cancelRequest(Context context, boolean mayInterruptIfRunning) {
		// Passes both arguments straight to the base class. This service keeps no request handles
		// of its own, so cancelling is handled entirely there.
		super.cancelRequest(context, mayInterruptIfRunning);
	}

	

	// --------租住信息----------
	/**
	 * 获取租住信息，GET，参数：预约ID（yuyue_id）
	 */
	public void getOnlineOneInfo(final String yuyue_id,
			final HttpCallback<GenEntity<OnlineQianyueOne>> callback) {
		// The context check comes first, so a null context reports page-missing even when yuyue_id
		// is also empty.
		if (mContext != null) {
			// A null or empty booking id is rejected synchronously with the -1 parameter error,
			// before any URL is built.
			if (StringHelper.isNullOrEmpty(yuyue_id)) {
				callback.error("参数错误-1");
			} else {
				// Besides the checksum, the query carries the booking id, a device marker and the
				// version from resources. Reading that version needs the context, which the outer
				// check has already confirmed.
				String url = "https://api.rental.example/v3/qianyue/getIndex2.php" + "?code="
						+ getCode("get-index-2") + "&yuyue_id=" + yuyue_id
						+ "&device=android&ver="
						+ mContext.getString(R.string.app_version);

				// Prints the full URL, checksum included, to standard output.
				System.out.println("租住信息url--------" + url);

				// Connectivity is checked only at call time. A connection lost after this point
				// surfaces through onFailure, not through the no-network message.
				if (NetworkUtil.isConnected(mContext)) {

					// GET with no extra params. The call returns at once, and the handler below
					// runs when the response arrives.
					super.requestGet(mContext, url, null,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("租住信息fromJson------"
											+ fromJson);

									try {
										// Gson returns null for an empty body, which falls through
										// to the request-error branch below. A malformed body
										// throws JsonParseException instead. The TypeToken keeps
										// the generic type so that the payload is built as
										// OnlineQianyueOne.
										GenEntity<OnlineQianyueOne> gentity = new Gson()
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineQianyueOne>>() {
														}.getType());

										if (gentity != null) {
											// Only a retsuces of exactly 1 counts as success. Any
											// other value, such as 0 or 2, sends the server's
											// retmsg to error.
											if (gentity.getRetsuces() == 1) {
												// Hands over the whole envelope rather than just the
												// payload, so the caller reads the data and the
												// message from it.
												callback.success(gentity);
											} else {
												callback.error(gentity
														.getRetmsg());
											}

										} else {
											callback.error("请求出错");
										}

									} catch (JsonParseException e) {
										// The stack trace is printed before reporting. Only
										// JsonParseException is caught; other runtime exceptions
										// thrown by parsing or by the callback are not handled
										// here.
										e.printStackTrace();
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									// A timeout is recognised two ways: a connect timeout wrapped
									// as the cause, or a socket read timeout thrown directly. Both
									// give the same timeout message.
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										// Any other failure forwards the throwable's message. A
										// throwable without a message gives the other-error text
										// followed by null.
										callback.error("其他错误:" + e.getMessage());
									}
								}

								// Nothing runs on finish, so no cleanup is tied to request
								// completion. Reporting happens only in onSuccess and onFailure.
								@Override
								public void onFinish() {

								}
							});
				} else {
					// Offline, no request is sent and the error is reported before the method
					// returns.
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	/**
	 * 提交租住信息，POST，参数：预约ID（yuyue_id） 入住日期（ruzhu_startdate） 入住人数（ruzhu_renshu）
	 */
	public void addOnlineOneInfo(
			final String yuyue_id,
			final String ruzhu_startdate,
			final String ruzhu_renshu,
			final HttpCallback<GenEntity<EntityString>> callback) {
		if (mContext != null) {
			// Only the booking id and the move-in date are required. ruzhu_renshu is put into the
			// body as given, even when empty or null.
			if (StringHelper.isNullOrEmpty(yuyue_id)
					|| StringHelper.isNullOrEmpty(ruzhu_startdate)) {
				callback.error("参数错误-2");
			} else {
				// The checksum travels in the query string, while the form fields travel in the
				// POST body.
				String url = "https://api.rental.example/v3/qianyue/addIndex2.php" + "?code="
						+ getCode("add-index-2");
				if (NetworkUtil.isConnected(mContext)) {
					Map<String, String> params = new HashMap<String, String>();

					params.put("yuyue_id", yuyue_id);
					params.put("ruzhu_startdate", ruzhu_startdate);
					params.put("ruzhu_renshu", ruzhu_renshu);

					// Wraps the three entries as form fields for the POST body.
					RequestParams requestParams = new RequestParams(params);

					// A new handler is created per call, so overlapping submissions each report to
					// their own callback.
					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out
											.println("提交租住信息fromJson------"
													+ fromJson);
									try {
										// Parsed through GsonHelper rather than a fresh Gson as in
										// the GET methods. The null and JsonParseException
										// branches are handled the same way.
										GenEntity<EntityString> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<EntityString>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										// Unlike the GET handlers, no stack trace is printed here,
										// so a parse failure leaves only the callback message.
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									// The responseBody argument is not read. Only the throwable
									// decides which message the caller gets.
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}
	
	/**
	 * 按入住日期计算费用明细，POST，参数：预约ID（yuyue_id） 日期（day）
	 */
	public void getOnlineMoneyByDate(final String yuyue_id,
			final String day,
			final HttpCallback<GenEntity<OnlineOneMoney>> callback) {
		if (mContext != null) {
			// Both the booking id and the day are required. An empty value in either gives the -3
			// error.
			if (StringHelper.isNullOrEmpty(yuyue_id) 
					|| StringHelper.isNullOrEmpty(day)) {
				callback.error("参数错误-3");
			} else {
				// The checksum type get-ajax-2 is written separately from the path. Changing one
				// without the other yields a checksum for a different type than the endpoint
				// expects.
				String url = "https://api.rental.example/v3/qianyue/getAjax.php" + "?code="
						+ getCode("get-ajax-2");
				if (NetworkUtil.isConnected(mContext)) {
					Map<String, String> params = new HashMap<String, String>();
					// The day is sent as the caller formatted it. This method does no date parsing
					// or checking beyond non-emptiness.
					params.put("yuyue_id", yuyue_id);
					params.put("day", day);

					RequestParams requestParams = new RequestParams(params);

					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									// day is readable here because it is a final parameter
									// captured by the handler. Each response is therefore logged
									// with the day its own request carried, even if several
									// requests overlap.
									System.out
											.println("计算新明细fromJson------"
													+ day
													+ "---"
													+ fromJson);
									try {
										GenEntity<OnlineOneMoney> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineOneMoney>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												// The OnlineOneMoney payload in the envelope is the
												// breakdown for the day posted above.
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	// ------------签约个人信息-----，证件照片-----------
	/**
	 * 获取签约个人信息，GET，参数：租住人ID（qianyue_id）
	 */
	public void getOnlineTwoInfo(final String qianyue_id,
			final HttpCallback<GenEntity<OnlineQianyueTwo>> callback) {
		if (mContext != null) {
			// An empty signer id reports page-missing, the same text as a null context, rather
			// than a numbered parameter error. The two cases cannot be told apart from the message
			// alone.
			if (StringHelper.isNullOrEmpty(qianyue_id)) {
				callback.error("页面不存在");
			} else {
				// Beyond the checksum, the signer id is the only query field. Unlike the booking
				// lookup, no device or version fields are sent.
				String url = "https://api.rental.example/v3/qianyue/getIndex3.php" + "?code="
						+ getCode("get-index-3") + "&qianyue_id=" + qianyue_id;
				System.out.println("签约个人信息url--------" + url);

				if (NetworkUtil.isConnected(mContext)) {

					super.requestGet(mContext, url, null,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out
											.println("签约个人信息fromJson------"
													+ fromJson);

									try {
										// Parsed into OnlineQianyueTwo with the same null and
										// parse-failure handling as the booking lookup.
										GenEntity<OnlineQianyueTwo> gentity = new Gson()
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineQianyueTwo>>() {
														}.getType());

										if (gentity != null) {
											if (gentity.getRetsuces() == 1) {
												callback.success(gentity);
											} else {
												callback.error(gentity
														.getRetmsg());
											}

										} else {
											callback.error("请求出错");
										}

									} catch (JsonParseException e) {
										e.printStackTrace();
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	/**
	 * 提交签约个人信息，POST，参数：签约人姓名（qyr_name） 签约人身份证号（qyr_ID） 身份证正面
	 * (zhengmian) 身份证反面(fanmian) 手持身份证(shouchi)
	 */
	public void addOnlineTwoInfo(final String fangjian_bianhao,
			final String yuyue_id, final String qianyue_id,
			final String qyr_name, final String qyr_ID, final String zhengmian,
			final String fanmian, final String shouchi,
			final HttpCallback<GenEntity<EntityString>> callback) {
		if (mContext != null) {
			// All eight strings must be non-empty. If any one is null or empty, the -4 error is
			// reported and nothing is sent.
			if (StringHelper.isNullOrEmpty(fangjian_bianhao)
					|| StringHelper.isNullOrEmpty(yuyue_id)
					|| StringHelper.isNullOrEmpty(qianyue_id)
					|| StringHelper.isNullOrEmpty(qyr_name)
					|| StringHelper.isNullOrEmpty(qyr_ID)
					|| StringHelper.isNullOrEmpty(zhengmian)
					|| StringHelper.isNullOrEmpty(fanmian)
					|| StringHelper.isNullOrEmpty(shouchi)) {
				callback.error("参数错误-4");
			} else {
				String url = "https://api.rental.example/v3/qianyue/addIndex3.php" + "?code="
						+ getCode("add-index-3");
				if (NetworkUtil.isConnected(mContext)) {
					Map<String, String> params = new HashMap<String, String>();

					params.put("fangjian_bianhao", fangjian_bianhao);
					params.put("yuyue_id", yuyue_id);
					params.put("qianyue_id", qianyue_id);
					params.put("qyr_name", qyr_name);
					params.put("qyr_ID", qyr_ID);
					// zhengmian, fanmian and shouchi are posted as plain string fields, exactly as
					// passed in. This method does not read or transform them.
					params.put("zhengmian", zhengmian);
					params.put("fanmian", fanmian);
					params.put("shouchi", shouchi);

					RequestParams requestParams = new RequestParams(params);

					// Same POST path as the other submit calls; only the checksum type add-index-3
					// and the fields differ.
					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out
											.println("提交签约个人信息fromJson------"
													+ fromJson);
									try {
										GenEntity<EntityString> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<EntityString>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	// ------------资质信息-----------
	/**
	 * 获取资质信息，GET，参数：租住人ID（qianyue_id）
	 */
	public void getOnlineThreeInfo(final String qianyue_id,
			final HttpCallback<GenEntity<OnlineQianyueThree>> callback) {
		if (mContext != null) {
			if (StringHelper.isNullOrEmpty(qianyue_id)) {
				// As with the personal-info lookup, an empty id reports page-missing.
				callback.error("页面不存在");
			} else {
				// Same GET shape as the personal-info lookup, using the get-index-4 checksum type.
				String url = "https://api.rental.example/v3/qianyue/getIndex4.php" + "?code="
						+ getCode("get-index-4") + "&qianyue_id=" + qianyue_id;
				System.out.println("资质信息url--------" + url);

				if (NetworkUtil.isConnected(mContext)) {

					super.requestGet(mContext, url, null,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("资质信息fromJson------"
											+ fromJson);

									try {
										// Parsed into OnlineQianyueThree; an empty body yields
										// null and the request-error message.
										GenEntity<OnlineQianyueThree> gentity = new Gson()
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineQianyueThree>>() {
														}.getType());

										if (gentity != null) {
											if (gentity.getRetsuces() == 1) {
												callback.success(gentity);
											} else {
												callback.error(gentity
														.getRetmsg());
											}

										} else {
											callback.error("请求出错");
										}

									} catch (JsonParseException e) {
										e.printStackTrace();
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	/**
	 * 提交签约资质信息，POST，参数见 getPostParams
	 */
	public void addOnlineThreeInfo(final HashMap<String, String> params,
			final HttpCallback<GenEntity<EntityString>> callback) {
		if (mContext != null) {
			// params must be non-null, or the first get throws NullPointerException before any
			// callback runs. Seven keys are required. A missing key reads as null and fails the
			// same way as an empty value, giving the -5 error. Keys not listed, such as
			// zaizhi_company or jjlxr_name, are optional.
			if (StringHelper.isNullOrEmpty(params.get("fangjian_bianhao"))
					|| StringHelper.isNullOrEmpty(params.get("yuyue_id"))
					|| StringHelper.isNullOrEmpty(params.get("qianyue_id"))
					|| StringHelper.isNullOrEmpty(params.get("zhiye_type"))
					|| StringHelper.isNullOrEmpty(params.get("zaizhi_shouru"))
					|| StringHelper.isNullOrEmpty(params.get("other_shouru"))
					|| StringHelper.isNullOrEmpty(params.get("hzr_edu"))) {
				callback.error("参数错误-5");
			} else {
				String url = "https://api.rental.example/v3/qianyue/addIndex4.php" + "?code="
						+ getCode("add-index-4");
				if (NetworkUtil.isConnected(mContext)) {
					// Builds the POST body from the caller's map through getPostParams. Every
					// entry in the map, whether listed there or not, is sent.
					RequestParams requestParams = this.getPostParams(params);

					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out
											.println("提交签约资质信息fromJson------"
													+ fromJson);
									try {
										GenEntity<EntityString> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<EntityString>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											// This null-result message carries a numeric suffix
											// that no other handler uses, so it points to this
											// endpoint in the error text.
											callback.error("请求出错111");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	// ------------确认-----------
	/**
	 * 获取确认信息，GET，参数：租住人ID（qianyue_id）
	 */
	public void getOnlineFiveInfo(final String qianyue_id,
			final HttpCallback<GenEntity<OnlineQianyueFive>> callback) {
		if (mContext != null) {
			if (StringHelper.isNullOrEmpty(qianyue_id)) {
				// An empty id again reports page-missing, with no request sent.
				callback.error("页面不存在");
			} else {
				// Checksum type get-index-6; the qianyue_id is the only argument.
				String url = "https://api.rental.example/v4/qianyue/getIndex6.php" + "?code="
						+ getCode("get-index-6") + "&qianyue_id=" + qianyue_id;
				System.out.println("确认信息url--------" + url);

				if (NetworkUtil.isConnected(mContext)) {

					super.requestGet(mContext, url, null,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("确认信息fromJson------"
											+ fromJson);

									try {
										// Parsed into OnlineQianyueFive; failures take the same
										// three routes as the other GET handlers.
										GenEntity<OnlineQianyueFive> gentity = new Gson()
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineQianyueFive>>() {
														}.getType());

										if (gentity != null) {
											if (gentity.getRetsuces() == 1) {
												callback.success(gentity);
											} else {
												callback.error(gentity
														.getRetmsg());
											}

										} else {
											callback.error("请求出错");
										}

									} catch (JsonParseException e) {
										e.printStackTrace();
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	/**
	 * 提交确认信息，POST，参数：区域号（fangjian_bianhao），预约人ID（yuyue_id），租住人ID（qianyue_id），
	 * 押付方式（pay_way），优惠券编号（yhq_bianhao），is_hetong
	 */
	public void addOnlineFiveInfo(final String fangjian_bianhao,
			final String yuyue_id, final String qianyue_id,
			final String pay_way, final String yhq_bianhao,
			final String is_hetong,
			final HttpCallback<GenEntity<OnlineQianyueFiveBack>> callback) {
		if (mContext != null) {
			// Five of the six strings are required and give the -6 error when empty. yhq_bianhao
			// is not checked.
			if (StringHelper.isNullOrEmpty(fangjian_bianhao)
					|| StringHelper.isNullOrEmpty(yuyue_id)
					|| StringHelper.isNullOrEmpty(qianyue_id)
					|| StringHelper.isNullOrEmpty(pay_way)
					|| StringHelper.isNullOrEmpty(is_hetong)) {
				callback.error("参数错误-6");
			} else {
				String url = "https://api.rental.example/v3.3/qianyue/addIndex6.php" + "?code="
						+ getCode("add-index-6");

				// Logs the checksum by calling getCode a second time. The value actually sent is
				// the one already placed in url.
				System.out.println("code=" + getCode("add-index-6"));
				if (NetworkUtil.isConnected(mContext)) {
					Map<String, String> params = new HashMap<String, String>();

					params.put("fangjian_bianhao", fangjian_bianhao);
					params.put("yuyue_id", yuyue_id);
					params.put("qianyue_id", qianyue_id);
					params.put("pay_way", pay_way);
					// May be null or empty; it is put into the body as given.
					params.put("yhq_bianhao", yhq_bianhao);
					params.put("is_hetong", is_hetong);

					RequestParams requestParams = new RequestParams(params);

					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("提交确认信息fromJson------"
											+ fromJson);
									try {
										// The success payload is OnlineQianyueFiveBack rather than
										// the EntityString that most other submit calls return.
										GenEntity<OnlineQianyueFiveBack> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<OnlineQianyueFiveBack>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}

	/**
	 * 提交签名，POST，参数：区域号（fangjian_bianhao） 预约人ID（yuyue_id） 租住人ID（qianyue_id） 签名（qianming）
	 */
	public void addOnlineNameImage(final String fangjian_bianhao,
			final String yuyue_id, final String qianyue_id,
			final String qianming,
			final HttpCallback<GenEntity<EntityString>> callback) {
		if (mContext != null) {
			// Only the three ids are required. qianming is posted even when empty or null.
			if (StringHelper.isNullOrEmpty(fangjian_bianhao)
					|| StringHelper.isNullOrEmpty(yuyue_id)
					|| StringHelper.isNullOrEmpty(qianyue_id)) {
				callback.error("参数错误-7");
			} else {
				String url = "https://api.rental.example/v3/qianyue/addIndex5.php" + "?code="
						+ getCode("add-index-5");
				if (NetworkUtil.isConnected(mContext)) {
					// Fields are put one by one onto an empty RequestParams instead of wrapping a
					// HashMap.
					RequestParams requestParams = new RequestParams();
					requestParams.put("fangjian_bianhao", fangjian_bianhao);
					requestParams.put("yuyue_id", yuyue_id);
					requestParams.put("qianyue_id", qianyue_id);
					requestParams.put("qianming", qianming);
					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("签名提交fromJson------"
											+ fromJson);
									try {
										GenEntity<EntityString> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<EntityString>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												// The caller receives the envelope only after the
												// server answers with retsuces 1 for the posted
												// signature fields.
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}
	
	//-----------------------------在线支付-------------------------
	/**
	 * 线上微信下单，POST，参数：订单描述（body） 金额（total_fee） 订单ID（out_trade_no）
	 */
	public void weixinPayOrder(final String body,
			final String total_fee,
			final String out_trade_no,final HttpCallback<GenEntity<PayOrderWeixinResult>> callback) 
	{
		// Unlike the other methods, no argument is checked. body, total_fee and out_trade_no go to
		// the server as given, and only the context and connectivity can stop the request.
		if (mContext != null) 
		{
			// Checksum type qianyue-pay-weixin. There is no other query field; everything else
			// goes in the body.
			String url = "https://api.rental.example/v3/qianyue/payment2/weixin/index.php" + "?code="+ getCode("qianyue-pay-weixin");
			
			if (NetworkUtil.isConnected(mContext)) 
			{
				Map<String, String> params = new HashMap<String, String>();
				params.put("body", body);
				// total_fee is a string passed through untouched. This method does no unit
				// conversion or formatting of the amount.
				params.put("total_fee", total_fee);
				params.put("out_trade_no", out_trade_no);
	
				RequestParams requestParams = new RequestParams(params);
	
				super.requestPost(mContext, url, requestParams,new AsyncHttpResponseHandler() 
				{
					@Override
					public void onSuccess(String fromJson) 
					{
						System.out.println("在线--微信统一下单fromJson--------"+ fromJson);
						try 
						{
							// Parsed with GsonHelper into PayOrderWeixinResult under the same
							// retsuces rule as elsewhere.
							GenEntity<PayOrderWeixinResult> genEntity = GsonHelper.fromJson(fromJson,new TypeToken<GenEntity<PayOrderWeixinResult>>() {}.getType());
							if (genEntity != null) 
							{
								if (genEntity.getRetsuces() == 1) 
								{
									callback.success(genEntity);
								} 
								else 
								{
									callback.error(genEntity.getRetmsg());
								}
							} 
							else 
							{
								callback.error("请求出错");
							}
						} 
						catch (JsonParseException e) 
						{
							callback.error("json解析失败");
						}
					}
	
					@Override
					public void onFailure(Throwable e,String responseBody) 
					{
						// e.getCause() may be null, which instanceof treats as false. A failure
						// with no cause therefore matches only if it is itself a
						// SocketTimeoutException.
						if (e.getCause() instanceof ConnectTimeoutException|| e instanceof SocketTimeoutException)
						{
							callback.error("连接超时");
						} 
						else 
						{
		
							callback.error("其他错误:" + e.getMessage());
						}
					}
	
					@Override
					public void onFinish() 
					{
					}
				});
			} 
			else 
			{
				callback.error("无网络连接");
			}
		} 
		else 
		{
			callback.error("页面不存在");
		}
	}
	/**
	 * 在线签约支付回调，GET，参数：订单ID（orderId）；orderId 为空时不发请求
	 */
	public void getOnlinePayReturn(final String orderId,final HttpCallback<GenEntity<OnlinePaySuccess>> callback)
	{
		if (mContext != null) 
		{
			// A null or empty orderId skips this whole block. The method then returns with no
			// request and no callback at all, so a caller waiting on the callback gets neither
			// success nor error.
			if (!StringHelper.isNullOrEmpty(orderId)) 
			{
				// orderId is appended to the query after the checksum of type qianyue-pay-return.
				String url = "https://api.rental.example/v4/qianyue/payment/return.php" + "?code="+ getCode("qianyue-pay-return")+ "&orderId=" + orderId;
				System.out.println("在线签约支付回调url--------" + url);
				
				if (NetworkUtil.isConnected(mContext))
				{
					super.requestGet(mContext, url, null, new AsyncHttpResponseHandler() 
					{
		
						@Override
						public void onSuccess(String fromJson)
						{
							System.out.println("在线签约支付回调fromJson------"+fromJson);
		
							try 
							{
								// Uses a fresh Gson like the other GET handlers; the payload type
								// is OnlinePaySuccess.
								GenEntity<OnlinePaySuccess> gentity = new Gson().fromJson(fromJson,new TypeToken<GenEntity<OnlinePaySuccess>>() {}.getType());
		
								if (gentity != null) 
								{
									if (gentity.getRetsuces() == 1) 
									{
										callback.success(gentity);
									}
									else 
									{
										callback.error(gentity.getRetmsg());
									}
		
								} 
								else {
									callback.error("请求出错");
								}
		
							} 
							catch (JsonParseException e) 
							{
								// The stack trace is printed before the parse-failure message is
								// reported.
								e.printStackTrace();
								callback.error("json解析失败");
							}
						}
		
						@Override
						public void onFailure(Throwable e,String responseBody)
						{
							if (e.getCause() instanceof ConnectTimeoutException|| e instanceof SocketTimeoutException)
							{
								callback.error("连接超时");
							}
							else 
							{
								callback.error("其他错误:" + e.getMessage());
							}
						}
		
						@Override
						public void onFinish() 
						{
						}
					});
				}
				else
				{
					callback.error("无网络连接");
				}
			} 
		}
		else
		{
			callback.error("页面不存在");
		}
	}
	
	/**
	 * 更改优惠券选择，POST，参数：区域号（fangjian_bianhao） 预约人ID（yuyue_id） 租住人ID（qianyue_id）
	 * 优惠券编号（yhq_bianhao）
	 */
	public void changeYouHuiQuan(final String fangjian_bianhao,
			final String yuyue_id, final String qianyue_id,
			final String yhq_bianhao ,final HttpCallback<GenEntity<String>> callback) {
		if (mContext != null) {
			// The three ids are required, and yhq_bianhao may be empty. Here the error text
			// carries no numeric suffix, unlike the other parameter checks.
			if (StringHelper.isNullOrEmpty(fangjian_bianhao)
					|| StringHelper.isNullOrEmpty(yuyue_id)
					|| StringHelper.isNullOrEmpty(qianyue_id)) {
				callback.error("参数错误");
			} else {
				String url = "https://api.rental.example/v4/qianyue/dialogYhq.php" + "?code="
						+ getCode("update-dialog-yhq");
				if (NetworkUtil.isConnected(mContext)) {
					// Built with put calls like the signature submit, so the four fields are added
					// directly without an intermediate map.
					RequestParams requestParams = new RequestParams();
					requestParams.put("fangjian_bianhao", fangjian_bianhao);
					requestParams.put("yuyue_id", yuyue_id);
					requestParams.put("qianyue_id", qianyue_id);
					requestParams.put("yhq_bianhao", yhq_bianhao);
					super.requestPost(mContext, url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onSuccess(String fromJson) {
									System.out.println("更改优惠券选择fromJson------"
											+ fromJson);
									try {
										// The payload type is a bare String. The envelope still
										// goes through the same retsuces check before success.
										GenEntity<String> genEntity = GsonHelper
												.fromJson(
														fromJson,
														new TypeToken<GenEntity<String>>() {
														}.getType());
										if (genEntity != null) {
											if (genEntity.getRetsuces() == 1) {
												callback.success(genEntity);
											} else {
												callback.error(genEntity
														.getRetmsg());
											}
										} else {
											callback.error("请求出错");
										}
									} catch (JsonParseException e) {
										callback.error("json解析失败");
									}
								}

								@Override
								public void onFailure(Throwable e,
										String responseBody) {
									if (e.getCause() instanceof ConnectTimeoutException
											|| e instanceof SocketTimeoutException) {
										callback.error("连接超时");
									} else {
										callback.error("其他错误:" + e.getMessage());
									}
								}

								@Override
								public void onFinish() {

								}
							});
				} else {
					callback.error("无网络连接");
				}
			}
		} else {
			callback.error("页面不存在");
		}
	}
	
	/**
	 * Builds the form body for the qualification submit. Each listed key that is present is put
	 * back under the same name with its current value. Keys not listed, and listed keys that are
	 * absent, are left as they are. The whole map is then wrapped as RequestParams.
	 */
	private RequestParams getPostParams(HashMap<String, String> params) {
		// containsKey is also true for a key mapped to null, so such a key is put back with null.
		if (params.containsKey("qianyue_id")) {
			params.put("qianyue_id", params.get("qianyue_id"));
		}

		if (params.containsKey("yuyue_id")) {
			params.put("yuyue_id", params.get("yuyue_id"));
		}

		if (params.containsKey("fangjian_bianhao")) {
			params.put("fangjian_bianhao", params.get("fangjian_bianhao"));
		}

		if (params.containsKey("zhiye_type")) {
			params.put("zhiye_type", params.get("zhiye_type"));
		}

		if (params.containsKey("ruzhu_renshu")) {
			params.put("ruzhu_renshu", params.get("ruzhu_renshu"));
		}

		if (params.containsKey("zaizhi_company")) {
			params.put("zaizhi_company", params.get("zaizhi_company"));
		}

		if (params.containsKey("zaizhi_address")) {
			params.put("zaizhi_address", params.get("zaizhi_address"));
		}

		if (params.containsKey("zaizhi_zhiwei")) {
			params.put("zaizhi_zhiwei", params.get("zaizhi_zhiwei"));
		}

		if (params.containsKey("zaizhi_shouru")) {
			params.put("zaizhi_shouru", params.get("zaizhi_shouru"));
		}

		if (params.containsKey("zaixiao_school")) {
			params.put("zaixiao_school", params.get("zaixiao_school"));
		}

		if (params.containsKey("zaixiao_year")) {
			params.put("zaixiao_year", params.get("zaixiao_year"));
		}

		if (params.containsKey("zaixiao_zhuanye")) {
			params.put("zaixiao_zhuanye", params.get("zaixiao_zhuanye"));
		}

		if (params.containsKey("biye_school")) {
			params.put("biye_school", params.get("biye_school"));
		}

		if (params.containsKey("biye_year")) {
			params.put("biye_year", params.get("biye_year"));
		}

		if (params.containsKey("biye_zhuanye")) {
			params.put("biye_zhuanye", params.get("biye_zhuanye"));
		}
		
		if (params.containsKey("other_come")) {
			params.put("other_come", params.get("other_come"));
		}
		
		if (params.containsKey("other_shouru")) {
			params.put("other_shouru", params.get("other_shouru"));
		}
		if (params.containsKey("hzr_name")) {
			params.put("hzr_name", params.get("hzr_name"));
		}
		
		if (params.containsKey("hzr_mobile")) {
			params.put("hzr_mobile", params.get("hzr_mobile"));
		}
		
		if (params.containsKey("hzr_ID")) {
			params.put("hzr_ID", params.get("hzr_ID"));
		}
		
		if (params.containsKey("hzr_edu")) {
			params.put("hzr_edu", params.get("hzr_edu"));
		}
		
		if (params.containsKey("hzr_zhiye")) {
			params.put("hzr_zhiye", params.get("hzr_zhiye"));
		}
		
		if (params.containsKey("jjlxr_guanxi")) {
			params.put("jjlxr_guanxi", params.get("jjlxr_guanxi"));
		}
		
		if (params.containsKey("jjlxr_name")) {
			params.put("jjlxr_name", params.get("jjlxr_name"));
		}
		
		if (params.containsKey("jjlxr_mobile")) {
			params.put("jjlxr_mobile", params.get("jjlxr_mobile"));
		}
		

		// Every entry of params, including keys the checks above do not name, becomes a form
		// field.
		RequestParams requestParams = new RequestParams(params);
		return requestParams;
	}
	

}
