/*
 * Holds one name and val string pair with an int type, matched by Gson to keys of the same names.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class MyTeQuanVIPDetail implements Serializable {
	private String name;
	private String val;
	/**
	 * Reads as 0 when the key is missing.
	 */
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
