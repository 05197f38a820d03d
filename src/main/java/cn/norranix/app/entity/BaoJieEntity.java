/*
 * Pairs a list of BaoJieItem rows with a separate list of URL strings, and Gson fills both by
 * field name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson entity of the old API.
 */
public class BaoJieEntity implements Serializable {
	private ArrayList<BaoJieItem> list;
	/**
	 * Null, not empty, when the response lacks the url key.
	 */
	private List<String> url;

	public ArrayList<BaoJieItem> getList() {
		return list;
	}

	public void setList(ArrayList<BaoJieItem> list) {
		this.list = list;
	}

	public List<String> getUrl() {
		return url;
	}

	public void setUrl(List<String> url) {
		this.url = url;
	}
}
