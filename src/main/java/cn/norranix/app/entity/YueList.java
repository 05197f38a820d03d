/*
 * One page of YueItem entries plus pageTotal, as Gson reads it. list stays null when the key is
 * absent, so callers check it before iterating.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class YueList implements Serializable {
	private ArrayList<YueItem> list;
	private int pageTotal;

	public ArrayList<YueItem> getList() {
		return list;
	}

	public void setList(ArrayList<YueItem> list) {
		this.list = list;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
