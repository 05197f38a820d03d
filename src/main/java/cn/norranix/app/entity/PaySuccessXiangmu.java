/*
 * Holds the result of a completed payment as a serializable value object: an order number, a
 * status and a pay time kept as strings, a room number, a float total, a pay type and a list of
 * PayHistoryInfoZhangDan entries. Every member is a plain getter or setter with no checks, so null
 * and empty values pass straight through.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PaySuccessXiangmu implements Serializable {
	private static final long serialVersionUID = 1l;
	/**回应编号*/
	private String orderNum;
	private String status;
	/**支付时间，字符串的*/
	private String payTime;
	/**房间编号*/
	private String fangJianBianHao;
	/**总额*/
	private float zonge;
	/**paytype*/
	private String payType;
	/**账单列表*/
	private ArrayList<PayHistoryInfoZhangDan> zhangdan;
	
	
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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
	/**
	 * Returns the stored list reference itself, so changes a caller makes to it show up in this
	 * object.
	 */
	public ArrayList<PayHistoryInfoZhangDan> getZhangdan() {
		return zhangdan;
	}
	public void setZhangdan(ArrayList<PayHistoryInfoZhangDan> zhangdan) {
		this.zhangdan = zhangdan;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public float getZonge() {
		return zonge;
	}
	public void setZonge(float zonge) {
		this.zonge = zonge;
	}
	
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
}
