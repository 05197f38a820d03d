/*
 * Holds two string values, amount and jifen, read from JSON by field name, and numbers stay as
 * text until a caller parses them.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * Gson entity of the old API.
 */
public class ChongzhiMoneyItem implements Serializable {
	private String amount;
	private String jifen;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}
}
