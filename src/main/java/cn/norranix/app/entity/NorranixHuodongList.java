/*
 * Wraps a page of NorranixHuodongItem entries with pageTotal, both filled from JSON keys that
 * match the field names.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class NorranixHuodongList implements Serializable {
	private ArrayList<NorranixHuodongItem> list;
	/**
	 * Stays 0 when the key is absent.
	 */
	private int pageTotal;

	public ArrayList<NorranixHuodongItem> getList() {
		return list;
	}

	public void setList(ArrayList<NorranixHuodongItem> list) {
		this.list = list;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
