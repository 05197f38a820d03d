/*
 * Generic envelope that pairs request data (reqtype, reqtime) and a result code and message
 * (retsuces, retmsg) with a payload of type T in reqdata. Unlike the other types here, it does not
 * implement Serializable.
 */
package cn.norranix.app.entity;

public class GenEntity<T> {
	private String reqtype;
	private String reqtime;
	/**
	 * Primitive int, so it reads 0 until set and has no separate unset state.
	 */
	private int retsuces;
	private String retmsg;

	public int getRetsuces() {
		return retsuces;
	}

	public void setRetsuces(int retsuces) {
		this.retsuces = retsuces;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	public String getReqtype() {
		return reqtype;
	}

	public void setReqtype(String reqtype) {
		this.reqtype = reqtype;
	}

	public String getReqtime() {
		return reqtime;
	}

	public void setReqtime(String reqtime) {
		this.reqtime = reqtime;
	}

	public T getReqdata() {
		return reqdata;
	}

	public void setReqdata(T reqdata) {
		this.reqdata = reqdata;
	}

	private T reqdata;

}
