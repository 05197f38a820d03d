/*
 * Serializable holder of a level int, two Strings and six MyTeQuanVIP slots named V0 through V5,
 * each with its own getter and setter.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class MyTeQuan implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Nothing ties level to the V0 to V5 slots; any int is accepted, and no slot is chosen by it
	 * here.
	 */
	private int level;
	private String nicheng;
	private String touxiang;
	public String getTouxiang() {
		return touxiang;
	}

	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}

	public String getNicheng() {
		return nicheng;
	}

	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public MyTeQuanVIP getV0() {
		return V0;
	}

	/**
	 * Assigns without this because the parameter v0 differs in case from the field V0; renaming
	 * either to match would turn the line into a self-assignment.
	 */
	public void setV0(MyTeQuanVIP v0) {
		V0 = v0;
	}

	public MyTeQuanVIP getV1() {
		return V1;
	}

	public void setV1(MyTeQuanVIP v1) {
		V1 = v1;
	}

	public MyTeQuanVIP getV2() {
		return V2;
	}

	public void setV2(MyTeQuanVIP v2) {
		V2 = v2;
	}

	public MyTeQuanVIP getV3() {
		return V3;
	}

	public void setV3(MyTeQuanVIP v3) {
		V3 = v3;
	}

	public MyTeQuanVIP getV4() {
		return V4;
	}

	public void setV4(MyTeQuanVIP v4) {
		V4 = v4;
	}

	public MyTeQuanVIP getV5() {
		return V5;
	}

	public void setV5(MyTeQuanVIP v5) {
		V5 = v5;
	}

	private MyTeQuanVIP V0;
	private MyTeQuanVIP V1;
	private MyTeQuanVIP V2;
	private MyTeQuanVIP V3;
	private MyTeQuanVIP V4;
	private MyTeQuanVIP V5;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
