/*
 * Holds one parsed entry with the string fields haiwanid, daiBiaoTu, title, address, endTime,
 * baomingNum and feiyong, plus an int catid. Gson matches each field to the JSON key of the same
 * name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class HaiwanItem implements Serializable {
	private String haiwanid;
	private String daiBiaoTu;
	private String title;
	private String address;
	/**
	 * Raw text, and no time parsing or comparison happens in this class.
	 */
	private String endTime;
	/**
	 * A count held as a string, so it must be parsed before any arithmetic.
	 */
	private String baomingNum;
	/**
	 * The only int field here, and it reads as 0 when absent.
	 */
	private int catid;
	private String feiyong;

	public String getHaiwanid() {
		return haiwanid;
	}

	public void setHaiwanid(String haiwanid) {
		this.haiwanid = haiwanid;
	}

	public String getDaiBiaoTu() {
		return daiBiaoTu;
	}

	public void setDaiBiaoTu(String daiBiaoTu) {
		this.daiBiaoTu = daiBiaoTu;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getBaomingNum() {
		return baomingNum;
	}

	public void setBaomingNum(String baomingNum) {
		this.baomingNum = baomingNum;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public String getFeiyong() {
		return feiyong;
	}

	public void setFeiyong(String feiyong) {
		this.feiyong = feiyong;
	}
}
