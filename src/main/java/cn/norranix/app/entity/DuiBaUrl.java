/*
 * Holds url, tip and num as strings plus an int issign, each read by Gson from the matching JSON
 * key.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class DuiBaUrl implements Serializable {
	private String url;
	private String tip;
	private String num;
	/**
	 * Reads as 0 when the key is missing, the same as an explicit 0.
	 */
	private int issign;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public int getIssign() {
		return issign;
	}

	public void setIssign(int issign) {
		this.issign = issign;
	}
}
