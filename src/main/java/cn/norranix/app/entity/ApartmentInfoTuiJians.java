/*
 * One element of ApartmentInfo's tuijians list: five string fields with plain getters and setters.
 * Every field is a String, so Gson accepts JSON numbers as text, and no field fails on an
 * unexpected number.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoTuiJians implements Serializable {
	private String daibiaotu;
	private String biaoti;
	/**
	 * Text here, while ApartmentInfo holds zujin as a float.
	 */
	private String zujin;
	/**
	 * A String, so any sorting or comparing by this value needs parsing; "10" sorts before "9" as
	 * text.
	 */
	private String juli;
	private String id;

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

	public String getZujin() {
		return zujin;
	}

	public void setZujin(String zujin) {
		this.zujin = zujin;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
