/*
 * Carries one listing row as a serializable bean: ten string fields and one int status, each with
 * a getter and setter that store or return the value unchanged. No field sets its own default, so
 * the strings start null and status starts at 0 until set.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class RoomieItem implements Serializable {

	private static final long serialVersionUID = 1l;

	private String xingming;
	private String xingzuo;
	private String fangjianhao;
	private String daibiaotu;
	private String mianji;
	private String chaoxiang;
	private String tese;
	/**
	 * The only field that is not a string, so it is the only one that can never be null; it reads
	 * as 0 before setStatus is called.
	 */
	private int status;
	private String xingbie;
	private String ruzhu_renshu;
	private String zhiye;
	
	public String getXingming() {
		return xingming;
	}

	public void setXingming(String xingming) {
		this.xingming = xingming;
	}

	public String getXingzuo() {
		return xingzuo;
	}

	public void setXingzuo(String xingzuo) {
		this.xingzuo = xingzuo;
	}

	public String getFangjianhao() {
		return fangjianhao;
	}

	public void setFangjianhao(String fangjianhao) {
		this.fangjianhao = fangjianhao;
	}

	public String getDaibiaotu() {
		return daibiaotu;
	}

	public void setDaibiaotu(String daibiaotu) {
		this.daibiaotu = daibiaotu;
	}

	public String getMianji() {
		return mianji;
	}

	public void setMianji(String mianji) {
		this.mianji = mianji;
	}

	public String getChaoxiang() {
		return chaoxiang;
	}

	public void setChaoxiang(String chaoxiang) {
		this.chaoxiang = chaoxiang;
	}

	public String getTese() {
		return tese;
	}

	public void setTese(String tese) {
		this.tese = tese;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getXingbie() {
		return xingbie;
	}

	public void setXingbie(String xingbie) {
		this.xingbie = xingbie;
	}

	public String getRuzhu_renshu() {
		return ruzhu_renshu;
	}

	public void setRuzhu_renshu(String ruzhu_renshu) {
		this.ruzhu_renshu = ruzhu_renshu;
	}

	public String getZhiye() {
		return zhiye;
	}

	public void setZhiye(String zhiye) {
		this.zhiye = zhiye;
	}

	/**
	 * Static accessor for the serialization version constant, which is 1 here; changing that
	 * constant makes previously serialized instances fail to deserialize.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
