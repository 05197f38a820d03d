/*
 * One element of ApartmentInfoFangYuan's list: room text fields, an int status and a nested
 * ApartmentInfoZuKe, each with a plain getter and setter. Gson fills it by field name. It can be
 * serialized because every field is a String, an int or the Serializable ApartmentInfoZuKe.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoRoom implements Serializable {
	private String daibiaotu;
	private String fangjianhao;
	private String mianji;
	private String chaoxiang;
	private String tese;
	/**
	 * int: an absent key gives 0, the same as a sent 0; text that is not a number makes parsing
	 * fail.
	 */
	private int status;
	/**
	 * null when the JSON has no zuke object, so callers check it before reading job or gender.
	 */
	private ApartmentInfoZuKe zuke;
	/**
	 * A String here but a float in ApartmentInfo, so moving values between the two needs parsing
	 * or formatting.
	 */
	private String zujin;
	/**
	 * A String id, like ApartmentInfo's and unlike ApartmentItem's int id.
	 */
	private String id;

	public String getDaibiaotu() {
		return daibiaotu;
	}

	public void setDaibiaotu(String daibiaotu) {
		this.daibiaotu = daibiaotu;
	}

	public String getFangjianhao() {
		return fangjianhao;
	}

	public void setFangjianhao(String fangjianhao) {
		this.fangjianhao = fangjianhao;
	}

	public String getMianji() {
		return mianji;
	}

	public void setMianji(String mianji) {
		this.mianji = mianji;
	}

	public String getChaoxiang() {
		return chaoxiang;
	}

	public void setChaoxiang(String chaoxiang) {
		this.chaoxiang = chaoxiang;
	}

	public String getTese() {
		return tese;
	}

	public void setTese(String tese) {
		this.tese = tese;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ApartmentInfoZuKe getZuke() {
		return zuke;
	}

	public void setZuke(ApartmentInfoZuKe zuke) {
		this.zuke = zuke;
	}

	public String getZujin() {
		return zujin;
	}

	public void setZujin(String zujin) {
		this.zujin = zujin;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
