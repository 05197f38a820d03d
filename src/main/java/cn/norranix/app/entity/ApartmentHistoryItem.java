/*
 * Carries one history row as ten private fields, each with a plain getter and setter and no other
 * logic. Gson fills the fields by name. Every field is a String or an int, so Java serialization
 * can write the whole object.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ApartmentHistoryItem implements Serializable {
	/**
	 * No serialVersionUID is declared, so adding, removing or retyping a field changes the
	 * computed one, and copies serialized earlier no longer read back.
	 */
	private String time;
	/**
	 * id is a String here but an int in ApartmentItem, so comparing the two needs a conversion.
	 */
	private String id;
	private String daibiaotu;
	private String title;
	private String zujin;
	/**
	 * An absent status stays 0, the same as a sent 0; a JSON value that is not a number makes Gson
	 * fail on the whole object.
	 */
	private int status;
	private String bianhao;
	private String fangjianhao;
	private String areaname;
	/**
	 * Under Gson's default naming the underscore name is the JSON key itself, so renaming the
	 * field or its accessors changes what binds.
	 */
	private String xiaoqu_name;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDaibiaotu() {
		return daibiaotu;
	}

	public void setDaibiaotu(String daibiaotu) {
		this.daibiaotu = daibiaotu;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getZujin() {
		return zujin;
	}

	public void setZujin(String zujin) {
		this.zujin = zujin;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getFangjianhao() {
		return fangjianhao;
	}

	public void setFangjianhao(String fangjianhao) {
		this.fangjianhao = fangjianhao;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getXiaoqu_name() {
		return xiaoqu_name;
	}

	public void setXiaoqu_name(String xiaoqu_name) {
		this.xiaoqu_name = xiaoqu_name;
	}
}
