/*
 * Holds one parsed record: an int status, a string status_zh, and string fields id, biaoti, tupian
 * and neirong. Gson matches each field to the JSON key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class BaoxiuItem implements Serializable {
	/**
	 * Reads as 0 when the key is absent.
	 */
	private int status;
	private String id;
	private String biaoti;
	private String tupian;
	private String neirong;
	/**
	 * Set independently of status, and nothing here keeps the two consistent.
	 */
	private String status_zh;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBiaoti() {
		return biaoti;
	}

	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}

	public String getTupian() {
		return tupian;
	}

	public void setTupian(String tupian) {
		this.tupian = tupian;
	}

	public String getNeirong() {
		return neirong;
	}

	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}

	public String getStatus_zh() {
		return status_zh;
	}

	public void setStatus_zh(String status_zh) {
		this.status_zh = status_zh;
	}
}
