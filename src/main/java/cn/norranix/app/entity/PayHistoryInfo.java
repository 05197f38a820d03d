/*
 * Holds one payment record as a Serializable bean: order and status Strings, a float total, and a
 * list of PayHistoryInfoZhangDan entries. Getters and setters pass values and references straight
 * through. zonge is stored on its own and is never summed from the zhangdan list, so the two can
 * disagree.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：我的资产中支付明细的实体类
 */
public class PayHistoryInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    private String orderNum;
    private String status;
    private  String payTime;
    private String fangJianBianHao;
    /**
     * zonge is a binary float, so decimal amounts are approximate; for example, 0.1f is stored as
     * about 0.100000001, and comparing it with == against a computed sum can fail.
     */
    private float  zonge;
    /**
     * A getter returns this same list, so changes made through it change the record; it is null
     * until set, and every element must be serializable for this object to serialize.
     */
    private ArrayList<PayHistoryInfoZhangDan> zhangdan;
    /**
     * payType and status are free Strings; the class restricts neither to a fixed set of values.
     */
    private String payType;//支付类型
    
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
