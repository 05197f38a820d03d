/*
 * Holds the state of a withdrawal screen: the amount as a string, a default TiXianBankItem and a
 * list of them. The existing comment says the list includes the default, but nothing here links
 * the two references; each setter stores its argument as given.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TiXianData implements Serializable {
	private static final long serialVersionUID = 1l;
	
	/**提现的金额**/
	private String tixianJine;
	
	/**用户的默认*/
	private TiXianBankItem bankDefault;
	/**银行卡的列表 包括默认*/
	private ArrayList<TiXianBankItem> bankDialog;
	
	
	
	public String getTixianJine() {
		return tixianJine;
	}
	public void setTixianJine(String tixianJine) {
		this.tixianJine = tixianJine;
	}
	public TiXianBankItem getBankDefault() {
		return bankDefault;
	}
	public void setBankDefault(TiXianBankItem bankDefault) {
		this.bankDefault = bankDefault;
	}
	public ArrayList<TiXianBankItem> getBankDialog() {
		return bankDialog;
	}
	public void setBankDialog(ArrayList<TiXianBankItem> bankDialog) {
		this.bankDialog = bankDialog;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	

}
