/*
 * Serializable holder of two Strings, an int ruzhu_renshu, an OnlineOneMoney in pay_method and a
 * String array ruzhu_startdate_dialog, all with plain accessors.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineQianyueOne implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ruzhu_startdate;
	private String ruzhu_zuqi;
	/**
	 * Primitive int, 0 until set, with no range check.
	 */
	private int ruzhu_renshu;
	private OnlineOneMoney pay_method;
	/**
	 * The array is stored and returned by reference, so any elements a caller changes are seen by
	 * every holder of this object; it is null until set.
	 */
	private String[] ruzhu_startdate_dialog;

	public String[] getRuzhu_startdate_dialog() {
		return ruzhu_startdate_dialog;
	}

	public void setRuzhu_startdate_dialog(String[] ruzhu_startdate_dialog) {
		this.ruzhu_startdate_dialog = ruzhu_startdate_dialog;
	}

	public String getRuzhu_startdate() {
		return ruzhu_startdate;
	}

	public void setRuzhu_startdate(String ruzhu_startdate) {
		this.ruzhu_startdate = ruzhu_startdate;
	}

	public String getRuzhu_zuqi() {
		return ruzhu_zuqi;
	}

	public void setRuzhu_zuqi(String ruzhu_zuqi) {
		this.ruzhu_zuqi = ruzhu_zuqi;
	}

	public int getRuzhu_renshu() {
		return ruzhu_renshu;
	}

	public void setRuzhu_renshu(int ruzhu_renshu) {
		this.ruzhu_renshu = ruzhu_renshu;
	}

	public OnlineOneMoney getPay_method() {
		return pay_method;
	}

	public void setPay_method(OnlineOneMoney pay_method) {
		this.pay_method = pay_method;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
