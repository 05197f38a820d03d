/*
 * Holds one parsed entry of seven string fields, type, feiyong, qishu, zhekou, zhinajin,
 * jiezhi_date and id, each set by Gson from the key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class PayItem implements Serializable {
	private String type;
	/**
	 * This and zhekou and zhinajin are text, and no total is computed in this class, so a caller
	 * combining them must parse each one and handle null.
	 */
	private String feiyong;
	private String qishu;
	private String zhekou;
	private String zhinajin;
	private String jiezhi_date;
	private String id;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFeiyong() {
		return feiyong;
	}

	public void setFeiyong(String feiyong) {
		this.feiyong = feiyong;
	}

	public String getQishu() {
		return qishu;
	}

	public void setQishu(String qishu) {
		this.qishu = qishu;
	}

	public String getZhekou() {
		return zhekou;
	}

	public void setZhekou(String zhekou) {
		this.zhekou = zhekou;
	}

	public String getZhinajin() {
		return zhinajin;
	}

	public void setZhinajin(String zhinajin) {
		this.zhinajin = zhinajin;
	}

	public String getJiezhi_date() {
		return jiezhi_date;
	}

	public void setJiezhi_date(String jiezhi_date) {
		this.jiezhi_date = jiezhi_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
