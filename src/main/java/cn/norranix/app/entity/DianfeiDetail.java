/*
 * Holds one parsed detail record of eight string fields: a date, totalMoney, and two parallel
 * groups of three fields, gonggong and fangjian, each with Dushu, Dianliang and Money values. Gson
 * sets each field from the JSON key of the same name. Nothing here computes totalMoney or checks
 * it against the group values, so every field is kept exactly as given.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class DianfeiDetail implements Serializable {
	/**
	 * Kept as text with no format enforced.
	 */
	private String date;
	/**
	 * Stored as a string, so any sum of the group values must be parsed by the caller before it
	 * can be compared with this.
	 */
	private String totalMoney;
	private String gonggongDushu;
	private String gonggongDianliang;
	private String gonggongMoney;
	private String fangjianDushu;
	private String fangjianDianliang;
	private String fangjianMoney;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getGonggongDushu() {
		return gonggongDushu;
	}

	public void setGonggongDushu(String gonggongDushu) {
		this.gonggongDushu = gonggongDushu;
	}

	public String getGonggongDianliang() {
		return gonggongDianliang;
	}

	public void setGonggongDianliang(String gonggongDianliang) {
		this.gonggongDianliang = gonggongDianliang;
	}

	public String getGonggongMoney() {
		return gonggongMoney;
	}

	public void setGonggongMoney(String gonggongMoney) {
		this.gonggongMoney = gonggongMoney;
	}

	public String getFangjianDushu() {
		return fangjianDushu;
	}

	public void setFangjianDushu(String fangjianDushu) {
		this.fangjianDushu = fangjianDushu;
	}

	public String getFangjianDianliang() {
		return fangjianDianliang;
	}

	public void setFangjianDianliang(String fangjianDianliang) {
		this.fangjianDianliang = fangjianDianliang;
	}

	public String getFangjianMoney() {
		return fangjianMoney;
	}

	public void setFangjianMoney(String fangjianMoney) {
		this.fangjianMoney = fangjianMoney;
	}
}
