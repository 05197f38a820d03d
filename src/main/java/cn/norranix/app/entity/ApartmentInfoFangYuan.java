/*
 * Holds the nested fangyuan part of ApartmentInfo: a GuanjiaInfo, a list of ApartmentInfoRoom and
 * a set of text fields, each with a plain getter and setter. Counts and coordinates are kept as
 * strings, so any arithmetic needs parsing first. Serializing this object succeeds only if
 * GuanjiaInfo is Serializable whenever guanjia is not null.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfoFangYuan implements Serializable {
	/**
	 * null when the key is absent; serialization then writes null here and does not need
	 * GuanjiaInfo to be Serializable.
	 */
	private GuanjiaInfo guanjia;
	/**
	 * Gson builds an ArrayList of ApartmentInfoRoom; an absent key leaves null, not an empty list.
	 */
	private List<ApartmentInfoRoom> list;
	private String[] sheshi;
	/**
	 * These counts are Strings. Gson still accepts a JSON number and keeps its text, so 3 arrives
	 * as "3" and has to be parsed before comparing or adding.
	 */
	private String fangjianshu;
	private String ketingshu;
	private String weishengjianshu;
	private String yangtaishu;
	/**
	 * Also Strings; comparing "10" with "9" as text puts "10" first, so numeric order needs
	 * parsing.
	 */
	private String louceng;
	private String lougao;
	private String danyuan;
	private String xiaoqu_name;
	private String dizhi;
	private String areaname;
	/**
	 * lat and lng keep a JSON number's own text, so 31.2 arrives as "31.2"; map use needs
	 * Double.parseDouble, which throws on text that is not a number.
	 */
	private String lat;
	private String lng;
	/**
	 * A String id, matched to the JSON key with its underscore under Gson's default naming.
	 */
	private String xiaoqu_id;

	public GuanjiaInfo getGuanjia() {
		return guanjia;
	}

	public void setGuanjia(GuanjiaInfo guanjia) {
		this.guanjia = guanjia;
	}

	public List<ApartmentInfoRoom> getList() {
		return list;
	}

	public void setList(List<ApartmentInfoRoom> list) {
		this.list = list;
	}

	public String[] getSheshi() {
		return sheshi;
	}

	public void setSheshi(String[] sheshi) {
		this.sheshi = sheshi;
	}

	public String getFangjianshu() {
		return fangjianshu;
	}

	public void setFangjianshu(String fangjianshu) {
		this.fangjianshu = fangjianshu;
	}

	public String getKetingshu() {
		return ketingshu;
	}

	public void setKetingshu(String ketingshu) {
		this.ketingshu = ketingshu;
	}

	public String getWeishengjianshu() {
		return weishengjianshu;
	}

	public void setWeishengjianshu(String weishengjianshu) {
		this.weishengjianshu = weishengjianshu;
	}

	public String getYangtaishu() {
		return yangtaishu;
	}

	public void setYangtaishu(String yangtaishu) {
		this.yangtaishu = yangtaishu;
	}

	public String getLouceng() {
		return louceng;
	}

	public void setLouceng(String louceng) {
		this.louceng = louceng;
	}

	public String getLougao() {
		return lougao;
	}

	public void setLougao(String lougao) {
		this.lougao = lougao;
	}

	public String getDanyuan() {
		return danyuan;
	}

	public void setDanyuan(String danyuan) {
		this.danyuan = danyuan;
	}

	public String getXiaoqu_name() {
		return xiaoqu_name;
	}

	public void setXiaoqu_name(String xiaoqu_name) {
		this.xiaoqu_name = xiaoqu_name;
	}

	public String getDizhi() {
		return dizhi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getXiaoqu_id() {
		return xiaoqu_id;
	}

	public void setXiaoqu_id(String xiaoqu_id) {
		this.xiaoqu_id = xiaoqu_id;
	}
}
