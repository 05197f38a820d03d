/*
 * Holds one parsed row with id, date, week, money and dushu, all strings that Gson fills from keys
 * of the same names.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class DianfeiItem implements Serializable {
	private String id;
	private String date;
	private String week;
	/**
	 * Text, not a number, so a caller must parse it and handle null when the key is missing.
	 */
	private String money;
	private String dushu;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getDushu() {
		return dushu;
	}

	public void setDushu(String dushu) {
		this.dushu = dushu;
	}
}
