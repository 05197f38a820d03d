/*
 * Three string fields with plain getters and setters. ApartmentInfoHuoDong has the same fields but
 * is a separate type, so one cannot be assigned to the other.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoFuDong implements Serializable {
	private String title;
	/**
	 * Stored as received; nothing here checks that it is a valid address.
	 */
	private String url;
	private String picture;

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

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
