/*
 * Holds eight string values set from JSON by field name: three money amounts, jiangUrl, and four
 * share fields for a title, description, image URL and target URL. Each has only a getter and
 * setter, with no checks.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class TuijinItem implements Serializable {
	/**
	 * The three money fields are strings, not numbers, so callers must parse them before any
	 * arithmetic. A key missing from the JSON leaves its field null.
	 */
	private String yhqMoney;
	private String jiangMoney;
	private String tuiJiangMoney;
	private String jiangUrl;
	private String shareTitle;
	private String shareDesc;
	private String shareImgUrl;
	private String shareUrl;

	public String getYhqMoney() {
		return yhqMoney;
	}

	public void setYhqMoney(String yhqMoney) {
		this.yhqMoney = yhqMoney;
	}

	public String getJiangMoney() {
		return jiangMoney;
	}

	public void setJiangMoney(String jiangMoney) {
		this.jiangMoney = jiangMoney;
	}

	public String getTuiJiangMoney() {
		return tuiJiangMoney;
	}

	public void setTuiJiangMoney(String tuiJiangMoney) {
		this.tuiJiangMoney = tuiJiangMoney;
	}

	public String getJiangUrl() {
		return jiangUrl;
	}

	public void setJiangUrl(String jiangUrl) {
		this.jiangUrl = jiangUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public String getShareImgUrl() {
		return shareImgUrl;
	}

	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
