/*
 * One list item: mostly strings plus the int fields id, status and cuxiao and a string array, each
 * with a plain getter and setter. Gson fills it by field name. Java serialization can write it
 * because every field is a String, a String array or an int.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentItem implements Serializable {
	/**
	 * An int here, while the other entities keep id as a String. Gson accepts both 12 and "12",
	 * but text that is not a number fails the whole parse.
	 */
	private int id;
	/**
	 * Returned as the array itself, so a caller's edits change this item; null when the key is
	 * absent.
	 */
	private String[] biaoqian;
	private String daibiaotu;
	private String biaoti;
	private String juli;
	private String xiaoqu_name;
	private String chaoxiang;
	private String mianji;
	private String zujin;
	private int status;
	/**
	 * A String here, but an int in ApartmentInfo, so the same key is read differently by the two
	 * types.
	 */
	private String yushou;
	/**
	 * int: an absent key gives 0, the same as a sent 0.
	 */
	private int cuxiao;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String[] getBiaoqian() {
		return biaoqian;
	}

	public void setBiaoqian(String[] biaoqian) {
		this.biaoqian = biaoqian;
	}

	public String getDaibiaotu() {
		return daibiaotu;
	}

	public void setDaibiaotu(String daibiaotu) {
		this.daibiaotu = daibiaotu;
	}

	public String getBiaoti() {
		return biaoti;
	}

	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getXiaoqu_name() {
		return xiaoqu_name;
	}

	public void setXiaoqu_name(String xiaoqu_name) {
		this.xiaoqu_name = xiaoqu_name;
	}

	public String getChaoxiang() {
		return chaoxiang;
	}

	public void setChaoxiang(String chaoxiang) {
		this.chaoxiang = chaoxiang;
	}

	public String getMianji() {
		return mianji;
	}

	public void setMianji(String mianji) {
		this.mianji = mianji;
	}

	public String getZujin() {
		return zujin;
	}

	public void setZujin(String zujin) {
		this.zujin = zujin;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getYushou() {
		return yushou;
	}

	public void setYushou(String yushou) {
		this.yushou = yushou;
	}

	public int getCuxiao() {
		return cuxiao;
	}

	public void setCuxiao(int cuxiao) {
		this.cuxiao = cuxiao;
	}
}
