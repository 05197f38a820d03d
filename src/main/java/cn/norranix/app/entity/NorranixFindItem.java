/*
 * Holds the daiBiaoTu, title and url strings of one parsed entry. Gson sets each from the key of
 * the same name and leaves it null if that key is absent.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class NorranixFindItem implements Serializable {
	private String daiBiaoTu;
	private String title;
	/**
	 * Stored unchanged, and nothing here checks it.
	 */
	private String url;

	public String getDaiBiaoTu() {
		return daiBiaoTu;
	}

	public void setDaiBiaoTu(String daiBiaoTu) {
		this.daiBiaoTu = daiBiaoTu;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
