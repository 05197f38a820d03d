/*
 * Holds one record as a Serializable bean: an OnlineOneMoney reference, three Strings and an int
 * count, each with a direct getter and setter. No field is derived from another, and unset fields
 * stay null or 0.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineXuzuOne implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Serializing this bean also writes the referenced OnlineOneMoney, which must then be
     * serializable when non-null.
     */
    private OnlineOneMoney pay_method;
    
    /**
     * ruzhu_startdate and ruzhu_zuqi are plain Strings; no date or duration parsing happens here,
     * so any format is accepted.
     */
    private String ruzhu_startdate;
    
    private String ruzhu_zuqi;
    
    /**
     * An int that defaults to 0, so 0 can't be told apart from never set; negative values are
     * accepted.
     */
    private int ruzhu_renshu;
    
    private String qianyue_api_id;
    
    
  
    public String getQianyue_api_id() {
        return qianyue_api_id;
    }

    public void setQianyue_api_id(String qianyue_api_id) {
        this.qianyue_api_id = qianyue_api_id;
    }

    public String getRuzhu_startdate() {
        return ruzhu_startdate;
    }

    public void setRuzhu_startdate(String ruzhu_startdate) {
        this.ruzhu_startdate = ruzhu_startdate;
    }

    public String getRuzhu_zuqi() {
        return ruzhu_zuqi;
    }

    public void setRuzhu_zuqi(String ruzhu_zuqi) {
        this.ruzhu_zuqi = ruzhu_zuqi;
    }

    public int getRuzhu_renshu() {
        return ruzhu_renshu;
    }

    public void setRuzhu_renshu(int ruzhu_renshu) {
        this.ruzhu_renshu = ruzhu_renshu;
    }

    public OnlineOneMoney getPay_method() {
        return pay_method;
    }

    public void setPay_method(OnlineOneMoney pay_method) {
        this.pay_method = pay_method;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
  
}
