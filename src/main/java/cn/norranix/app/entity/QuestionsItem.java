/*
 * Holds the wenti, url and daan strings of one parsed entry, each set from the JSON key of the
 * same name and null when that key is absent.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class QuestionsItem implements Serializable {
	private String wenti;
	private String url;
	private String daan;

	public String getWenti() {
		return wenti;
	}

	public void setWenti(String wenti) {
		this.wenti = wenti;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDaan() {
		return daan;
	}

	public void setDaan(String daan) {
		this.daan = daan;
	}
}
