/*
 * Base class for the service classes. Each call builds a form with params, and post sends it
 * through the inherited requestPost to API_URL plus a path. Gson then parses the reply into the
 * GenEntity type given by the TypeToken. Only a reply whose retsuces is 1 reaches the callback's
 * success. A missing context, no network, a null or failed parse, any other retsuces and a
 * transport failure each go to error with a message.
 */
package cn.norranix.app.service;

import android.content.Context;

import cn.norranix.app.R;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.util.NetworkUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * The old API's calls as OnlineQianyueService makes them: a POST through async-http to
 * api.rental.example, answered by a GenEntity whose retsuces is 1 on success.
 */
public class GenEntityService extends BasicHttpRequestUtils {
	static final String API_URL = "https://api.rental.example/";

	protected Context mContext;

	public GenEntityService(Context context) {
		this.mContext = context;
	}

	/** Request parameters from name/value pairs; null values are left out. */
	protected static RequestParams params(Object... nameValues) {
		RequestParams params = new RequestParams();
		// Reads the arguments in pairs, so an odd trailing name is skipped: ("a", 1, "b") puts
		// only a=1.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			Object value = nameValues[i + 1];
			if (value instanceof File) {
				try {
					// A File becomes a file part; if it cannot be opened, the stack trace is
					// printed and the pair is dropped.
					params.put((String) nameValues[i], (File) value);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else if (value != null) {
				params.put((String) nameValues[i], String.valueOf(value));
			}
		}
		return params;
	}

	protected <T> void post(String path, RequestParams params, final TypeToken<GenEntity<T>> type,
			final HttpCallback<GenEntity<T>> callback) {
		if (mContext == null) {
			callback.error("页面不存在");
			return;
		}
		if (!NetworkUtil.isConnected(mContext)) {
			callback.error("无网络连接");
			return;
		}
		// Every request carries device and the app_version string, so params() with no pairs still
		// sends two fields.
		params.put("device", "android");
		params.put("ver", mContext.getString(R.string.app_version));
		super.requestPost(mContext, API_URL + path, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String fromJson) {
				try {
					GenEntity<T> gentity = new Gson().fromJson(fromJson, type.getType());
					if (gentity == null) {
						callback.error("请求出错");
					} else if (gentity.getRetsuces() == 1) {
						callback.success(gentity);
					} else {
						callback.error(gentity.getRetmsg());
					}
				} catch (JsonParseException e) {
					callback.error("json解析失败");
				}
			}

			@Override
			public void onFailure(Throwable e, String responseBody) {
				// A connect timeout is looked for as the cause, and a socket timeout as the
				// throwable itself. Anything else reports e.getMessage().
				if (e.getCause() instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
					callback.error("连接超时");
				} else {
					callback.error("其他错误:" + e.getMessage());
				}
			}
		});
	}
}
