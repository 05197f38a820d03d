/*
 * Holds one parsed collect entry that mixes string fields, the int fields status, cuxiao and id,
 * and a string array biaoqian. Gson fills each field from the JSON key with the same name, so
 * renaming a field stops that key from being read.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class CollectItem implements Serializable {
	/**
	 * The getter and setter pass the same array reference, so writing into the returned array
	 * changes this entity.
	 */
	private String[] biaoqian;
	private String daiBiaoTu;
	private String title;
	/**
	 * Kept as a string even when numeric, so callers must parse it before any arithmetic.
	 */
	private String zuJin;
	private int status;
	private String yushou;
	private String xiaoQu;
	private String chaoXiang;
	private String mianJi;
	private int cuxiao;
	/**
	 * An int here, unlike the String id fields of the other entities in this document, so a
	 * missing key reads as 0.
	 */
	private int id;

	public String[] getBiaoqian() {
		return biaoqian;
	}

	public void setBiaoqian(String[] biaoqian) {
		this.biaoqian = biaoqian;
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

	public String getZuJin() {
		return zuJin;
	}

	public void setZuJin(String zuJin) {
		this.zuJin = zuJin;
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

	public String getXiaoQu() {
		return xiaoQu;
	}

	public void setXiaoQu(String xiaoQu) {
		this.xiaoQu = xiaoQu;
	}

	public String getChaoXiang() {
		return chaoXiang;
	}

	public void setChaoXiang(String chaoXiang) {
		this.chaoXiang = chaoXiang;
	}

	public String getMianJi() {
		return mianJi;
	}

	public void setMianJi(String mianJi) {
		this.mianJi = mianJi;
	}

	public int getCuxiao() {
		return cuxiao;
	}

	public void setCuxiao(int cuxiao) {
		this.cuxiao = cuxiao;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
