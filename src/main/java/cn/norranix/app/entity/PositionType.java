/*
 * Pairs a name with an ArrayList of PositionDetail entries read from the data key.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson entity of the old API.
 */
public class PositionType implements Serializable {
	private String name;
	private ArrayList<PositionDetail> data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the held list, and it is null if data is absent.
	 */
	public ArrayList<PositionDetail> getData() {
		return data;
	}

	public void setData(ArrayList<PositionDetail> data) {
		this.data = data;
	}
}
