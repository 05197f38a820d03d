/*
 * Serializable holder of six String fields (fenjihao, tel, mobile, miaoshu, touxiang, xingming),
 * each exposed through a getter and setter that store and return the value unchanged; each is null
 * until set.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class GuanjiaInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fenjihao;
	/**
	 * tel and mobile are separate fields with no link between them, so setting one leaves the
	 * other as it was.
	 */
	private String tel;
	private String mobile;
	private String miaoshu;
	private String touxiang;
	private String xingming;

	public String getFenjihao() {
		return fenjihao;
	}

	public void setFenjihao(String fenjihao) {
		this.fenjihao = fenjihao;
	}

	public String getTouxiang() {
		return touxiang;
	}

	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}

	public String getXingming() {
		return xingming;
	}

	public void setXingming(String xingming) {
		this.xingming = xingming;
	}

	public String getMobile() {
		return mobile;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getMiaoshu() {
		return miaoshu;
	}

	public void setMiaoshu(String miaoshu) {
		this.miaoshu = miaoshu;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
