/*
 * Serializable holder of an order list of InfomationItem plus two Strings, qianyue_id and
 * zhineng_chaobiao, each with a plain getter and setter.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlinePaySuccess implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The list is stored and returned by reference with no copy, and it stays null until setOrder
	 * is called.
	 */
	private ArrayList<InfomationItem> order;
	private String qianyue_id;
	public String getQianyue_id() {
		return qianyue_id;
	}

	public void setQianyue_id(String qianyue_id) {
		this.qianyue_id = qianyue_id;
	}

	public ArrayList<InfomationItem> getOrder() {
		return order;
	}

	public void setOrder(ArrayList<InfomationItem> order) {
		this.order = order;
	}

	public String getZhineng_chaobiao() {
		return zhineng_chaobiao;
	}

	public void setZhineng_chaobiao(String zhineng_chaobiao) {
		this.zhineng_chaobiao = zhineng_chaobiao;
	}

	private String zhineng_chaobiao;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
