/*
 * Serializable aggregate that nests a GongyuInfo, a GuanjiaInfo, a list of RoomieItem and an int
 * xuzu, so one object carries all of them together.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyApartment implements Serializable {

	private static final long serialVersionUID = 1L;
	private GongyuInfo gongyu;
	private GuanjiaInfo guanjia;
	/**
	 * The setter stores the caller's list reference without copying, so later changes to that list
	 * show through getShiyou.
	 */
	private ArrayList<RoomieItem> shiyou;
	private int xuzu;
	public int getXuzu() {
		return xuzu;
	}

	public void setXuzu(int xuzu) {
		this.xuzu = xuzu;
	}

	public GuanjiaInfo getGuanjia() {
		return guanjia;
	}

	public void setGuanjia(GuanjiaInfo guanjia) {
		this.guanjia = guanjia;
	}

	public GongyuInfo getGongyu() {
		return gongyu;
	}

	public void setGongyu(GongyuInfo gongyu) {
		this.gongyu = gongyu;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public ArrayList<RoomieItem> getShiyou() {
		return shiyou;
	}

	public void setShiyou(ArrayList<RoomieItem> shiyou) {
		this.shiyou = shiyou;
	}

}
