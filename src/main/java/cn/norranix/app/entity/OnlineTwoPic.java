/*
 * Holds three string values, zhengmian, fanmian and shouchi, each read by Gson from the JSON key
 * of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class OnlineTwoPic implements Serializable {
	/**
	 * Null until Gson or the setter sets it, and nothing here checks the value.
	 */
	private String zhengmian;
	private String fanmian;
	private String shouchi;

	public String getZhengmian() {
		return zhengmian;
	}

	public void setZhengmian(String zhengmian) {
		this.zhengmian = zhengmian;
	}

	public String getFanmian() {
		return fanmian;
	}

	public void setFanmian(String fanmian) {
		this.fanmian = fanmian;
	}

	public String getShouchi() {
		return shouchi;
	}

	public void setShouchi(String shouchi) {
		this.shouchi = shouchi;
	}
}
