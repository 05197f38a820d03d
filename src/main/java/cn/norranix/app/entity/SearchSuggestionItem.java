/*
 * Holds the value, id, label and typename strings of one parsed entry, and Gson matches each to
 * the JSON key of the same name.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class SearchSuggestionItem implements Serializable {
	private String value;
	/**
	 * A string, so a numeric id arrives as text and must be parsed before use as a number.
	 */
	private String id;
	private String label;
	private String typename;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}
}
