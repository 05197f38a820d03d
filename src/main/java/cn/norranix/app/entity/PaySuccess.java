/*
 * Holds five string fields, price, payType, payTime, fangJianBianHao and orderNum, plus a list of
 * PayHistoryInfoZhangDan entries under jiaofeiXiangmu, all set by Gson from keys of the same
 * names.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gson entity of the old API.
 */
public class PaySuccess implements Serializable {
	private String price;
	private String payType;
	private String payTime;
	private String fangJianBianHao;
	private String orderNum;
	/**
	 * Declared as a List, so Gson creates an ArrayList for it, and it stays null when the key is
	 * missing.
	 */
	private List<PayHistoryInfoZhangDan> jiaofeiXiangmu;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getFangJianBianHao() {
		return fangJianBianHao;
	}

	public void setFangJianBianHao(String fangJianBianHao) {
		this.fangJianBianHao = fangJianBianHao;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public List<PayHistoryInfoZhangDan> getJiaofeiXiangmu() {
		return jiaofeiXiangmu;
	}

	public void setJiaofeiXiangmu(List<PayHistoryInfoZhangDan> jiaofeiXiangmu) {
		this.jiaofeiXiangmu = jiaofeiXiangmu;
	}
}
