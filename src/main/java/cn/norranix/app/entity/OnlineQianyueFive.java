/*
 * Serializable holder of an int is_hetong, five Strings (qianyue_id, yuyue_id, fangjian_bianhao,
 * youhuiquan_bianma, fee_s_total) and six lists of InfomationItem (youhuiquan, youhuiquan_dialog,
 * qyr, hetong, mingxi, dingjin). Fields are declared at scattered points among the accessors.
 * Every accessor stores or returns the value as given, and lists are shared by reference rather
 * than copied.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineQianyueFive implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so it reads 0 until set; any int is accepted, and nothing here treats it as a
	 * boolean.
	 */
	private int is_hetong;
	private String qianyue_id;
	private String yuyue_id;
	private String fangjian_bianhao;
	private ArrayList<InfomationItem> youhuiquan;
	/**
	 * youhuiquan and youhuiquan_dialog are independent lists, so setting one neither fills nor
	 * clears the other.
	 */
	private ArrayList<InfomationItem> youhuiquan_dialog;

	public ArrayList<InfomationItem> getYouhuiquan_dialog() {
		return youhuiquan_dialog;
	}

	public void setYouhuiquan_dialog(ArrayList<InfomationItem> youhuiquan_dialog) {
		this.youhuiquan_dialog = youhuiquan_dialog;
	}

	/**
	 * A separate String; nothing here checks it against the entries of youhuiquan.
	 */
	private String youhuiquan_bianma;

	public String getFee_s_total() {
		return fee_s_total;
	}

	public void setFee_s_total(String fee_s_total) {
		this.fee_s_total = fee_s_total;
	}

	/**
	 * The total is stored as a String and is not derived from mingxi or dingjin; nothing here
	 * recomputes it when those lists change.
	 */
	private String fee_s_total;

	public ArrayList<InfomationItem> getQyr() {
		return qyr;
	}

	public void setQyr(ArrayList<InfomationItem> qyr) {
		this.qyr = qyr;
	}

	/**
	 * qyr is null until setQyr is called; callers that read it before then must handle null rather
	 * than an empty list.
	 */
	private ArrayList<InfomationItem> qyr;
	private ArrayList<InfomationItem> hetong;

	public ArrayList<InfomationItem> getHetong() {
		return hetong;
	}

	public void setHetong(ArrayList<InfomationItem> hetong) {
		this.hetong = hetong;
	}

	public ArrayList<InfomationItem> getMingxi() {
		return mingxi;
	}

	public void setMingxi(ArrayList<InfomationItem> mingxi) {
		this.mingxi = mingxi;
	}

	private ArrayList<InfomationItem> mingxi;

	public ArrayList<InfomationItem> getYouhuiquan() {
		return youhuiquan;
	}

	public void setYouhuiquan(ArrayList<InfomationItem> youhuiquan) {
		this.youhuiquan = youhuiquan;
	}

	public ArrayList<InfomationItem> getDingjin() {
		return dingjin;
	}

	public void setDingjin(ArrayList<InfomationItem> dingjin) {
		this.dingjin = dingjin;
	}

	private ArrayList<InfomationItem> dingjin;

	public int getIs_hetong() {
		return is_hetong;
	}

	public void setIs_hetong(int is_hetong) {
		this.is_hetong = is_hetong;
	}

	public String getQianyue_id() {
		return qianyue_id;
	}

	public void setQianyue_id(String qianyue_id) {
		this.qianyue_id = qianyue_id;
	}

	public String getYuyue_id() {
		return yuyue_id;
	}

	public void setYuyue_id(String yuyue_id) {
		this.yuyue_id = yuyue_id;
	}

	public String getFangjian_bianhao() {
		return fangjian_bianhao;
	}

	public void setFangjian_bianhao(String fangjian_bianhao) {
		this.fangjian_bianhao = fangjian_bianhao;
	}

	public String getYouhuiquan_bianma() {
		return youhuiquan_bianma;
	}

	public void setYouhuiquan_bianma(String youhuiquan_bianma) {
		this.youhuiquan_bianma = youhuiquan_bianma;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
