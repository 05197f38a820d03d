/*
 * Serializable wrapper around a single TiXianBankItem describing a newly added bank card, with one
 * getter and one setter.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class TiXianNewBank implements Serializable {
	private static final long serialVersionUID = 1l;
	
	/**新增的银行卡信息**/
	private TiXianBankItem bankNew;

	public TiXianBankItem getBankNew() {
		return bankNew;
	}

	public void setBankNew(TiXianBankItem bankNew) {
		this.bankNew = bankNew;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
