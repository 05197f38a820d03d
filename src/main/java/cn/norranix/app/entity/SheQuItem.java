/*
 * Holds the title, daiBiaoTu, url, addTime and liuLan strings of one parsed entry, each set by
 * Gson from the key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class SheQuItem implements Serializable {
	private String title;
	private String daiBiaoTu;
	private String url;
	/**
	 * Raw text, and no date parsing is done here.
	 */
	private String addTime;
	/**
	 * Held as a string even when numeric.
	 */
	private String liuLan;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDaiBiaoTu() {
		return daiBiaoTu;
	}

	public void setDaiBiaoTu(String daiBiaoTu) {
		this.daiBiaoTu = daiBiaoTu;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getLiuLan() {
		return liuLan;
	}

	public void setLiuLan(String liuLan) {
		this.liuLan = liuLan;
	}
}
