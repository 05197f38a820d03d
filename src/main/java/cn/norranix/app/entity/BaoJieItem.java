/*
 * Holds one parsed row with an int status beside a separate string status_zh, plus id, week and
 * date kept as strings.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class BaoJieItem implements Serializable {
	/**
	 * An int, so a missing key reads as 0, which cannot be told apart from a real 0.
	 */
	private int status;
	private String id;
	private String week;
	/**
	 * Kept as raw text, and no date parsing happens here.
	 */
	private String date;
	private String status_zh;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getStatus_zh() {
		return status_zh;
	}

	public void setStatus_zh(String status_zh) {
		this.status_zh = status_zh;
	}
}
