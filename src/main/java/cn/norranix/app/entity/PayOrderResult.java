/*
 * Holds six string fields of a parsed result, orderNum, rsaStr, rsaResult, body, price and yue,
 * each copied from the JSON key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class PayOrderResult implements Serializable {
	private String orderNum;
	/**
	 * Kept exactly as received, and this class neither builds nor checks it.
	 */
	private String rsaStr;
	private String rsaResult;
	private String body;
	private String price;
	private String yue;

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getRsaStr() {
		return rsaStr;
	}

	public void setRsaStr(String rsaStr) {
		this.rsaStr = rsaStr;
	}

	public String getRsaResult() {
		return rsaResult;
	}

	public void setRsaResult(String rsaResult) {
		this.rsaResult = rsaResult;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getYue() {
		return yue;
	}

	public void setYue(String yue) {
		this.yue = yue;
	}
}
