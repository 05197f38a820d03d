/*
 * Serializable carrier of five String fields (successString, error, id, qianyue_id, tixing) with
 * plain accessors and no validation; every field is null until set.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class EntityString implements Serializable {
	private static final long serialVersionUID = 1L;
	private String successString;
	private String error;
	private String id;
	private String qianyue_id;
	private String tixing;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSuccessString() {
		return successString;
	}

	public void setSuccessString(String successString) {
		this.successString = successString;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * The accessor names keep the field's underscore, so bean-style introspection sees this
	 * property as qianyue_id.
	 */
	public String getQianyue_id() {
		return qianyue_id;
	}

	public void setQianyue_id(String qianyue_id) {
		this.qianyue_id = qianyue_id;
	}

	public String getTixing() {
		return tixing;
	}

	public void setTixing(String tixing) {
		this.tixing = tixing;
	}

}
