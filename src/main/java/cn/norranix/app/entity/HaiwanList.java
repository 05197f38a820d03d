/*
 * Wraps a page of HaiwanItem entries with a pageTotal, filled from JSON by field name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class HaiwanList implements Serializable {
	private ArrayList<HaiwanItem> list;
	private int pageTotal;

	/**
	 * Returns the held list, so edits made through it change this entity.
	 */
	public ArrayList<HaiwanItem> getList() {
		return list;
	}

	public void setList(ArrayList<HaiwanItem> list) {
		this.list = list;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
