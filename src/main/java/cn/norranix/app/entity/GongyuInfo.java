/*
 * Serializable record of eleven fields, each with a getter and setter. Ten are Strings that
 * default to null, and zujin is a float that defaults to 0. Dates such as end_date and ruzhu_date
 * are stored as raw Strings, so no format is checked here.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class GongyuInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bianhao;
	private String huxing;
	private String dizhi;
	private String fangjianhao;
	private String biaoti;
	private String gaikuang;
	/**
	 * Nothing here relates end_date to ruzhu_date or checks the order between the two dates.
	 */
	private String end_date;
	/**
	 * Held as a float, which cannot represent most decimal fractions exactly; for example, 0.1f is
	 * stored as a nearby binary value, so exact money comparisons or sums may differ in the last
	 * digits.
	 */
	private float zujin;
	private String daibiaotu;
	private String xiaoquname;
	private String ruzhu_date;

	public String getRuzhu_date() {
		return ruzhu_date;
	}

	public void setRuzhu_date(String ruzhu_date) {
		this.ruzhu_date = ruzhu_date;
	}

	public String getXiaoquname() {
		return xiaoquname;
	}

	public void setXiaoquname(String xiaoquname) {
		this.xiaoquname = xiaoquname;
	}

	public String getDaibiaotu() {
		return daibiaotu;
	}

	public void setDaibiaotu(String daibiaotu) {
		this.daibiaotu = daibiaotu;
	}

	public String getEnd_date() {
		return end_date;
	}

	public float getZujin() {
		return zujin;
	}

	public void setZujin(float zujin) {
		this.zujin = zujin;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getBiaoti() {
		return biaoti;
	}

	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}

	public String getGaikuang() {
		return gaikuang;
	}

	public void setGaikuang(String gaikuang) {
		this.gaikuang = gaikuang;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getHuxing() {
		return huxing;
	}

	public void setHuxing(String huxing) {
		this.huxing = huxing;
	}

	public String getDizhi() {
		return dizhi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public String getFangjianhao() {
		return fangjianhao;
	}

	public void setFangjianhao(String fangjianhao) {
		this.fangjianhao = fangjianhao;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
