/*
 * Serializable bundle of the values shown at startup: a long fxtime, a message count, a points
 * count and a nested SplashItem screen.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class SplashInfo implements Serializable {
	private static final long serialVersionUID = 1l;

	/**fxtime*/
	private long fxtime;
	/**消息数量*/
	private int msgnum;
	/**积分数量*/
	private int jfnum;
	
	public long getFxtime() {
		return fxtime;
	}
	public void setFxtime(long fxtime) {
		this.fxtime = fxtime;
	}
	
	
	public int getMsgnum() {
		return msgnum;
	}
	public void setMsgnum(int msgnum) {
		this.msgnum = msgnum;
	}
	public int getJfnum() {
		return jfnum;
	}
	public void setJfnum(int jfnum) {
		this.jfnum = jfnum;
	}
	

	/**
	 * Serialized along with the counters, so when it is non-null SplashItem must itself be
	 * serializable or writing this object fails.
	 */
	private SplashItem screen;
	public SplashItem getScreen() {
		return screen;
	}
	public void setScreen(SplashItem screen) {
		this.screen = screen;
	}
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}	

	
}
