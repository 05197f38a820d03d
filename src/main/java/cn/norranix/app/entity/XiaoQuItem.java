/*
 * Holds an int id, baidu_lat and baidu_lng coordinates as strings, and cz_num and num as strings,
 * each read from JSON by field name. The coordinates must be parsed to double before they can
 * build a map LatLng.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class XiaoQuItem implements Serializable {
	private int id;
	private String baidu_lat;
	private String baidu_lng;
	private String cz_num;
	private String num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBaidu_lat() {
		return baidu_lat;
	}

	public void setBaidu_lat(String baidu_lat) {
		this.baidu_lat = baidu_lat;
	}

	public String getBaidu_lng() {
		return baidu_lng;
	}

	public void setBaidu_lng(String baidu_lng) {
		this.baidu_lng = baidu_lng;
	}

	public String getCz_num() {
		return cz_num;
	}

	public void setCz_num(String cz_num) {
		this.cz_num = cz_num;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
