/*
 * Holds one parsed payment-history row of thirteen string fields, and Gson fills each from the
 * JSON key of the same name, leaving it null when that key is absent. Amount values such as price
 * and money, and time values such as payTime, createTime, month, week and date, all stay as text,
 * so callers must parse them and handle null themselves.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class PayHistoryItem implements Serializable {
	private String payName;
	private String payTime;
	private String price;
	/**
	 * A string, not an enum or an int, so comparisons must use equals rather than ==.
	 */
	private String state;
	private String month;
	private String week;
	private String date;
	private String money;
	private String about;
	/**
	 * Also a string, and any unexpected value is stored unchanged.
	 */
	private String type;
	private String createTime;
	private String fangjianNum;
	private String orderNum;

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getFangjianNum() {
		return fangjianNum;
	}

	public void setFangjianNum(String fangjianNum) {
		this.fangjianNum = fangjianNum;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
}
