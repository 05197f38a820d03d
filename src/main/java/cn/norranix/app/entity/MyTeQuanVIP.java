/*
 * Groups a title with a list of MyTeQuanVIPDetail entries read from the tequan key.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class MyTeQuanVIP implements Serializable {
	private String title;
	private ArrayList<MyTeQuanVIPDetail> tequan;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the held list itself, and it is null when tequan is absent.
	 */
	public ArrayList<MyTeQuanVIPDetail> getTequan() {
		return tequan;
	}

	public void setTequan(ArrayList<MyTeQuanVIPDetail> tequan) {
		this.tequan = tequan;
	}
}
