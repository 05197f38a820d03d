/*
 * Holds one page of parsed list data, the items and a page count, each filled by Gson from the
 * JSON key with the same name as the field.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class ApartmentList implements Serializable {
	private ArrayList<ApartmentItem> list;
	/**
	 * Stays 0 when the JSON has no page_count key, because an int field keeps its default.
	 */
	private int page_count;

	public ArrayList<ApartmentItem> getList() {
		return list;
	}

	public void setList(ArrayList<ApartmentItem> list) {
		this.list = list;
	}

	public int getPage_count() {
		return page_count;
	}

	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}
}
