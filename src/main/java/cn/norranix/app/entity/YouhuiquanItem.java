/*
 * Holds price, content and activetime as strings and status as an int, each set from JSON by field
 * name with a plain getter and setter. A missing status reads as 0, so 0 cannot be told apart from
 * an absent key.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class YouhuiquanItem implements Serializable {
	private String price;
	private String content;
	private String activetime;
	private int status;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getActivetime() {
		return activetime;
	}

	public void setActivetime(String activetime) {
		this.activetime = activetime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
