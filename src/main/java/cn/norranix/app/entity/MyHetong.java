/*
 * Serializable container of three ArrayList<InfomationItem> fields, heTongInfo, zuZhuRen and
 * heZuRen, with plain accessors.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyHetong implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Each list is kept by reference: setters store the given list and getters return that same
	 * object, so callers share it and may change it. Unset lists are null, not empty.
	 */
	private ArrayList<InfomationItem> heTongInfo;
	private ArrayList<InfomationItem> zuZhuRen;
	private ArrayList<InfomationItem> heZuRen;

	public ArrayList<InfomationItem> getHeTongInfo() {
		return heTongInfo;
	}

	public void setHeTongInfo(ArrayList<InfomationItem> heTongInfo) {
		this.heTongInfo = heTongInfo;
	}

	public ArrayList<InfomationItem> getZuZhuRen() {
		return zuZhuRen;
	}

	public void setZuZhuRen(ArrayList<InfomationItem> zuZhuRen) {
		this.zuZhuRen = zuZhuRen;
	}

	public ArrayList<InfomationItem> getHeZuRen() {
		return heZuRen;
	}

	public void setHeZuRen(ArrayList<InfomationItem> heZuRen) {
		this.heZuRen = heZuRen;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
