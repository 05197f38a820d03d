/*
 * Serializable holder of four String fields, zujin, title, jiaofei_xiangmu and fee_total, plus a
 * mingxi list of InfomationItem. It is the type held in OnlineQianyueOne.pay_method.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineOneMoney implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * zujin and fee_total are Strings, so this type neither parses them nor checks that fee_total
	 * matches any sum of the mingxi entries.
	 */
	private String zujin;
	private String title;
	private String jiaofei_xiangmu;
	public String getJiaofei_xiangmu() {
		return jiaofei_xiangmu;
	}

	public void setJiaofei_xiangmu(String jiaofei_xiangmu) {
		this.jiaofei_xiangmu = jiaofei_xiangmu;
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

	public String getFee_total() {
		return fee_total;
	}

	public void setFee_total(String fee_total) {
		this.fee_total = fee_total;
	}

	public ArrayList<InfomationItem> getMingxi() {
		return mingxi;
	}

	public void setMingxi(ArrayList<InfomationItem> mingxi) {
		this.mingxi = mingxi;
	}

	private String fee_total;
	private ArrayList<InfomationItem> mingxi;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
