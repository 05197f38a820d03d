/*
 * One element of ApartmentInfo's zhifu list: a name, an int flag and a float amount, each with a
 * plain getter and setter.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoPay implements Serializable {
	private String name;
	/**
	 * An int, not a boolean, so JSON true or false makes parsing fail; absent reads as 0.
	 */
	private int ismr;
	/**
	 * A float amount: a quoted number is accepted, and an absent key reads as 0.0.
	 */
	private float val;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIsmr() {
		return ismr;
	}

	public void setIsmr(int ismr) {
		this.ismr = ismr;
	}

	public float getVal() {
		return val;
	}

	public void setVal(float val) {
		this.val = val;
	}
}
