/*
 * Wraps a page of DianfeiItem rows, one DianfeiNear object and pageTotal, all filled from one JSON
 * response by field name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class DianfeiList implements Serializable {
	private ArrayList<DianfeiItem> list;
	/**
	 * A nested object that stays null if the response has no near key.
	 */
	private DianfeiNear near;
	private int pageTotal;

	public ArrayList<DianfeiItem> getList() {
		return list;
	}

	public void setList(ArrayList<DianfeiItem> list) {
		this.list = list;
	}

	public DianfeiNear getNear() {
		return near;
	}

	public void setNear(DianfeiNear near) {
		this.near = near;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
