/*
 * Holds six string fields, appid, nonce_str, mch_id, prepay_id, timeStamp and sign, read by Gson
 * from keys of the same names. The snake_case names are kept so that they match the JSON keys.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class PayOrderWeixinResult implements Serializable {
	private String appid;
	private String nonce_str;
	private String mch_id;
	private String prepay_id;
	private String timeStamp;
	/**
	 * Stored as received and never computed or verified here, so changing any other field does not
	 * update it.
	 */
	private String sign;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	public String getMch_id() {
		return mch_id;
	}

	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
