/*
 * Wraps a page of PayHistoryItem rows with pageTotal and an orderCate string array.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class PayHistoryList implements Serializable {
	/**
	 * The getter hands out the stored array, so writing into it changes this entity.
	 */
	private String[] orderCate;
	private ArrayList<PayHistoryItem> list;
	private int pageTotal;

	public String[] getOrderCate() {
		return orderCate;
	}

	public void setOrderCate(String[] orderCate) {
		this.orderCate = orderCate;
	}

	public ArrayList<PayHistoryItem> getList() {
		return list;
	}

	public void setList(ArrayList<PayHistoryItem> list) {
		this.list = list;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
}
