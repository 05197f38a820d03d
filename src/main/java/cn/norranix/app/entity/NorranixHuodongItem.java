/*
 * Holds the title, daiBiaoTu and url strings of one parsed entry. Gson sets each from the key of
 * the same name and leaves it null if that key is absent.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class NorranixHuodongItem implements Serializable {
	private String title;
	private String daiBiaoTu;
	/**
	 * Stored unchanged, and nothing here checks it.
	 */
	private String url;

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
}
