/*
 * Holds one name and val string pair read from JSON by field name, and either field stays null
 * when its key is absent.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class InfomationItem implements Serializable {
	private String val;
	private String name;

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
