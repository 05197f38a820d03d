/*
 * Three string fields with plain getters and setters. ApartmentInfo uses this type for both its
 * pictures and vrpic lists.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoPictures implements Serializable {
	/**
	 * Kept as the received text; nothing here checks or builds these addresses.
	 */
	private String url;
	private String name;
	private String img;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
