/*
 * A serializable container that groups find items into four named lists, exposed through plain
 * getters and setters that store and return the list references directly.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds four lists of NorranixFindItem. Any list that was never set stays null.
 */
public class FindMoreAll implements Serializable {

	/**
	 * Fixed version id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<NorranixFindItem> gushi;
	private ArrayList<NorranixFindItem> shenghuo;
	private ArrayList<NorranixFindItem> kuaixun;
	private ArrayList<NorranixFindItem> zixun;

	public ArrayList<NorranixFindItem> getGushi() {
		return gushi;
	}

	public void setGushi(ArrayList<NorranixFindItem> gushi) {
		this.gushi = gushi;
	}

	public ArrayList<NorranixFindItem> getShenghuo() {
		return shenghuo;
	}

	public void setShenghuo(ArrayList<NorranixFindItem> shenghuo) {
		this.shenghuo = shenghuo;
	}

	public ArrayList<NorranixFindItem> getKuaixun() {
		return kuaixun;
	}

	public void setKuaixun(ArrayList<NorranixFindItem> kuaixun) {
		this.kuaixun = kuaixun;
	}

	public ArrayList<NorranixFindItem> getZixun() {
		return zixun;
	}

	public void setZixun(ArrayList<NorranixFindItem> zixun) {
		this.zixun = zixun;
	}

	/**
	 * A static accessor that returns that constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
