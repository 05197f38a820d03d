/*
 * Holds four string values, yue, tixian_money, bankName and money, each with one getter and
 * setter. Gson binds JSON keys to these field names, so renaming a field changes which key it
 * reads.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class TiXianSuccess implements Serializable {
	private String yue;
	private String tixian_money;
	private String bankName;
	private String money;

	public String getYue() {
		return yue;
	}

	public void setYue(String yue) {
		this.yue = yue;
	}

	public String getTixian_money() {
		return tixian_money;
	}

	public void setTixian_money(String tixian_money) {
		this.tixian_money = tixian_money;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
