/*
 * Wraps one page of CollectItem entries, read from the shouCangInfo key, together with pageTotal.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class CollectList implements Serializable {
	private ArrayList<CollectItem> shouCangInfo;
	/**
	 * Left at 0 when the response omits pageTotal.
	 */
	private int pageTotal;

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<CollectItem> getShouCangInfo() {
		return shouCangInfo;
	}

	public void setShouCangInfo(ArrayList<CollectItem> shouCangInfo) {
		this.shouCangInfo = shouCangInfo;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
