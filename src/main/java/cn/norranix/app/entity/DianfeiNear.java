/*
 * Serializable holder for three String values, money, gonggongDushu and fangjianDushu, each read
 * and written through a plain getter and setter with no checks or conversion.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class DianfeiNear implements Serializable {

	/**
	 * Pinned to 1L, so Java serialization does not recompute the version when fields change;
	 * writer and reader must agree on the field layout.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a String, so any arithmetic needs parsing by the caller; unset fields stay null.
	 */
	private String money;
	private String gonggongDushu;
	private String fangjianDushu;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getGonggongDushu() {
		return gonggongDushu;
	}

	public void setGonggongDushu(String gonggongDushu) {
		this.gonggongDushu = gonggongDushu;
	}

	public String getFangjianDushu() {
		return fangjianDushu;
	}

	public void setFangjianDushu(String fangjianDushu) {
		this.fangjianDushu = fangjianDushu;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
