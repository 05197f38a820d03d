/*
 * Carries four strings, fenlei_zh, neirong, addtime and status_zh, each with a plain getter and
 * setter. Gson fills them by field name, and addtime stays a raw string, so any date parsing or
 * formatting happens in the caller.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class TousuItem implements Serializable {
	private String fenlei_zh;
	private String neirong;
	private String addtime;
	private String status_zh;

	public String getFenlei_zh() {
		return fenlei_zh;
	}

	public void setFenlei_zh(String fenlei_zh) {
		this.fenlei_zh = fenlei_zh;
	}

	public String getNeirong() {
		return neirong;
	}

	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getStatus_zh() {
		return status_zh;
	}

	public void setStatus_zh(String status_zh) {
		this.status_zh = status_zh;
	}
}
