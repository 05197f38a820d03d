/*
 * Serializable user profile in which each field maps one-to-one to a getter and setter, with no
 * validation or conversion. Several values come in two forms, an int code and a string label:
 * xingbie with xingbie_zh, edu with edu_zh, and xingzuo with xingzuo_zh. yue and tixian_jine are
 * strings, so any arithmetic on them needs parsing first.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1l;
	/**
	 * uid 用户id 
	 * mobile 用户绑定手机 
	 * status 用户状态  
	 * nicheng 昵称 
	 * touxiang 头像 
	 * xingbie 性别0保密1男2女 
	 * xingzuo 星座 
	 * zhiye 职业 
	 * edu文化程度 
	 * 用户的余额可提现的 yue
	 * 
	 */
	/**密码*/
	private String password;
	/**uid*/
	private int uid;
	/**status*/
	private int status;
	/**可以提现的金额*/	
	private String yue;
	
	private String mobile;	
	private String nicheng;
	private String touxiang;
	/**
	 * Stored as an int code; the matching text lives in xingbie_zh and is set separately, so the
	 * two can disagree when only one is updated.
	 */
	private int xingbie;	
	private String xingzuo_zh;
	private String zhiye;
	private int edu;
	/**
	 * An int flag whose values the class does not restrict.
	 */
	private int is_zuke;
	private String tixian_jine;
	
	private String edu_zh;
	private String shengri;
	
	
	
	public String getTixian_jine() {
		return tixian_jine;
	}
	public void setTixian_jine(String tixian_jine) {
		this.tixian_jine = tixian_jine;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getYue() {
		return yue;
	}
	public void setYue(String yue) {
		this.yue = yue;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getNicheng() {
		return nicheng;
	}
	public void setNicheng(String nicheng) {
		this.nicheng = nicheng;
	}
	public String getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
	public int getXingbie() {
		return xingbie;
	}
	public void setXingbie(int xingbie) {
		this.xingbie = xingbie;
	}
	/**
	 * Reads the int field declared further down; the string form is a separate field with its own
	 * accessors.
	 */
	public int getXingzuo() {
		return xingzuo;
	}
	public void setXingzuo(int xingzuo) {
		this.xingzuo = xingzuo;
	}
	public String getXingzuo_zh() {
		return xingzuo_zh;
	}
	public void setXingzuo_zh(String xingzuo_zh) {
		this.xingzuo_zh = xingzuo_zh;
	}
	public String getZhiye() {
		return zhiye;
	}
	public void setZhiye(String zhiye) {
		this.zhiye = zhiye;
	}
	public int getEdu() {
		return edu;
	}
	public void setEdu(int edu) {
		this.edu = edu;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Java allows fields after the methods that use them, so this field, fangjian_id and
	 * xingbie_zh belong to the class like the rest.
	 */
	private int xingzuo;
	public int getFangjian_id() {
		return fangjian_id;
	}
	public void setFangjian_id(int fangjian_id) {
		this.fangjian_id = fangjian_id;
	}
	private int fangjian_id;
	public int getIs_zuke() {
		return is_zuke;
	}
	public void setIs_zuke(int is_zuke) {
		this.is_zuke = is_zuke;
	}
	public String getXingbie_zh() {
		return xingbie_zh;
	}
	public void setXingbie_zh(String xingbie_zh) {
		this.xingbie_zh = xingbie_zh;
	}
	public String getEdu_zh() {
		return edu_zh;
	}
	public void setEdu_zh(String edu_zh) {
		this.edu_zh = edu_zh;
	}
	public String getShengri() {
		return shengri;
	}
	public void setShengri(String shengri) {
		this.shengri = shengri;
	}
	
	private String xingbie_zh;
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	
	
}
