/*
 * Wraps a page of SheQuItem entries with pageTotal, each read from the JSON key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class SheQuList implements Serializable {
	private ArrayList<SheQuItem> list;
	/**
	 * Stays 0 when the key is absent.
	 */
	private int pageTotal;

	public ArrayList<SheQuItem> getList() {
		return list;
	}

	public void setList(ArrayList<SheQuItem> list) {
		this.list = list;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
