/*
 * Wraps the data key of a response as a list of MainPageData, and the list is null if that key is
 * missing.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gson entity of the old API.
 */
public class MainPageAll implements Serializable {
	private List<MainPageData> data;

	public List<MainPageData> getData() {
		return data;
	}

	public void setData(List<MainPageData> data) {
		this.data = data;
	}
}
