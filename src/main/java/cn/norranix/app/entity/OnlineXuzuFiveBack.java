/*
 * Carries eight String values as a Serializable bean, with a getter and setter for each and no
 * logic between them. Every field starts null and is stored as given. The qianyue_id and
 * fee_s_total fields have the same names as fields in OnlineXuzuFive, so values can be copied
 * across by name, but nothing here does that copy.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineXuzuFiveBack implements Serializable {

	private static final long serialVersionUID = 1L;
	private String qianyue_id;
	private String order_bianhao;
	private String fee_s_total;
	/**
	 * rsaResult and rsaStr are independent fields: setting one neither fills nor clears the other.
	 */
	private String rsaResult;
	/**
	 * yue and fee_s_total are Strings, so comparing them means parsing both first; parsing null or
	 * an empty string throws.
	 */
	private String yue;
	private String title;
	private String body;
	private String rsaStr;
	public String getRsaResult() {
		return rsaResult;
	}
	/**
	 * Assigns without checks, so null or empty input is stored as given.
	 */
	public void setRsaResult(String rsaResult) {
		this.rsaResult = rsaResult;
	}
	public String getYue() {
		return yue;
	}
	public void setYue(String yue) {
		this.yue = yue;
	}
	public String getRsaStr() {
		return rsaStr;
	}
	public void setRsaStr(String rsaStr) {
		this.rsaStr = rsaStr;
	}
	public String getQianyue_id() {
		return qianyue_id;
	}
	public void setQianyue_id(String qianyue_id) {
		this.qianyue_id = qianyue_id;
	}
	public String getOrder_bianhao() {
		return order_bianhao;
	}
	public void setOrder_bianhao(String order_bianhao) {
		this.order_bianhao = order_bianhao;
	}
	public String getFee_s_total() {
		return fee_s_total;
	}
	public void setFee_s_total(String fee_s_total) {
		this.fee_s_total = fee_s_total;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	/**
	 * Static accessor for the serialization constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
