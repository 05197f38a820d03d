/*
 * Holds one record's values as a mutable Serializable bean: twenty-two String fields and one int,
 * with a getter and setter per field. It has the same field list as OnlineQianyueThree but no
 * yuyue_id, so moving data between the two classes is done field by field and yuyue_id is dropped.
 * There is no validation or cross-field rule, and any field left unset stays null, or 0 for
 * ruzhu_renshu.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineXuzuThree implements Serializable{
    
    /**
     * Java serialization compares this value on read; a stream written under another value throws
     * InvalidClassException, while added fields read back as null or 0 if the value stays 1L.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * qianyue_id and fangjian_bianhao are Strings, so their exact characters, including leading
     * zeros, are kept.
     */
    private String qianyue_id;
    
    private String fangjian_bianhao;
    
    /**
     * Nothing links zhiye_type to which of the zaizhi_, biye_ or zaixiao_ groups is filled; any
     * combination can be stored.
     */
    private String zhiye_type;
    
    private String zaizhi_company;
    
    private String zaizhi_address;
    
    private String zaizhi_zhiwei;
    
    /**
     * Income-like values are held as text, so totals need parsing by the caller, which fails on
     * null or empty input.
     */
    private String zaizhi_shouru;
    
    private String biye_school;
    
    private String zaixiao_school;
    
    /**
     * Year fields are Strings, so sorting them orders them by character rather than by number.
     */
    private String biye_year;
    
    private String zaixiao_year;
    
    private String biye_zhuanye;
    
    private String zaixiao_zhuanye;
    
    private String other_come;
    
    private String other_shouru;
    
    /**
     * A primitive defaulting to 0 that can't be null; negative counts are accepted because the
     * setter has no check.
     */
    private int ruzhu_renshu;
    
    /**
     * The hzr_ and jjlxr_ groups are independent fields, and setting one group never touches the
     * other.
     */
    private String hzr_name;
    
    private String hzr_mobile;
    
    private String hzr_ID;

    private String hzr_edu;
    
    private String hzr_zhiye;
    
    private String jjlxr_guanxi;
    
    private String jjlxr_name;
    
    private String jjlxr_mobile;
    

  
    public String getQianyue_id() {
        return qianyue_id;
    }

    /**
     * Setters store the argument directly: null clears the value, and there is no trimming or
     * length limit.
     */
    public void setQianyue_id(String qianyue_id) {
        this.qianyue_id = qianyue_id;
    }

    public String getFangjian_bianhao() {
        return fangjian_bianhao;
    }

    public void setFangjian_bianhao(String fangjian_bianhao) {
        this.fangjian_bianhao = fangjian_bianhao;
    }

    public String getZhiye_type() {
        return zhiye_type;
    }

    public void setZhiye_type(String zhiye_type) {
        this.zhiye_type = zhiye_type;
    }

    public String getZaizhi_company() {
        return zaizhi_company;
    }

    public void setZaizhi_company(String zaizhi_company) {
        this.zaizhi_company = zaizhi_company;
    }

    public String getZaizhi_address() {
        return zaizhi_address;
    }

    public void setZaizhi_address(String zaizhi_address) {
        this.zaizhi_address = zaizhi_address;
    }

    public String getZaizhi_zhiwei() {
        return zaizhi_zhiwei;
    }

    public void setZaizhi_zhiwei(String zaizhi_zhiwei) {
        this.zaizhi_zhiwei = zaizhi_zhiwei;
    }

    public String getZaizhi_shouru() {
        return zaizhi_shouru;
    }

    public void setZaizhi_shouru(String zaizhi_shouru) {
        this.zaizhi_shouru = zaizhi_shouru;
    }

    public String getBiye_school() {
        return biye_school;
    }

    public void setBiye_school(String biye_school) {
        this.biye_school = biye_school;
    }
    public String getZaixiao_school() {
        return zaixiao_school;
    }

    public void setZaixiao_school(String zaixiao_school) {
        this.zaixiao_school = zaixiao_school;
    }

    public String getBiye_year() {
        return biye_year;
    }

    public void setBiye_year(String biye_year) {
        this.biye_year = biye_year;
    }

    public String getZaixiao_year() {
        return zaixiao_year;
    }

    public void setZaixiao_year(String zaixiao_year) {
        this.zaixiao_year = zaixiao_year;
    }

    public String getBiye_zhuanye() {
        return biye_zhuanye;
    }

    public void setBiye_zhuanye(String biye_zhuanye) {
        this.biye_zhuanye = biye_zhuanye;
    }

    public String getZaixiao_zhuanye() {
        return zaixiao_zhuanye;
    }

    public void setZaixiao_zhuanye(String zaixiao_zhuanye) {
        this.zaixiao_zhuanye = zaixiao_zhuanye;
    }

    public String getOther_come() {
        return other_come;
    }

    public void setOther_come(String other_come) {
        this.other_come = other_come;
    }

    public String getOther_shouru() {
        return other_shouru;
    }

    public void setOther_shouru(String other_shouru) {
        this.other_shouru = other_shouru;
    }

    public int getRuzhu_renshu() {
        return ruzhu_renshu;
    }

    public void setRuzhu_renshu(int ruzhu_renshu) {
        this.ruzhu_renshu = ruzhu_renshu;
    }

    public String getHzr_name() {
        return hzr_name;
    }

    public void setHzr_name(String hzr_name) {
        this.hzr_name = hzr_name;
    }

    public String getHzr_mobile() {
        return hzr_mobile;
    } 

    public void setHzr_mobile(String hzr_mobile) {
        this.hzr_mobile = hzr_mobile;
    }

    public String getHzr_ID() {
        return hzr_ID;
    }

    public void setHzr_ID(String hzr_ID) {
        this.hzr_ID = hzr_ID;
    }
    public String getHzr_edu() {
        return hzr_edu;
    }

    public void setHzr_edu(String hzr_edu) {
        this.hzr_edu = hzr_edu;
    }

    public String getHzr_zhiye() {
        return hzr_zhiye;
    } 

    public void setHzr_zhiye(String hzr_zhiye) {
        this.hzr_zhiye = hzr_zhiye;
    } 

    public String getJjlxr_guanxi() {
        return jjlxr_guanxi;
    }

    public void setJjlxr_guanxi(String jjlxr_guanxi) {
        this.jjlxr_guanxi = jjlxr_guanxi;
    } 

    public String getJjlxr_name() {
        return jjlxr_name;
    }

    public void setJjlxr_name(String jjlxr_name) {
        this.jjlxr_name = jjlxr_name;
    } 

    public String getJjlxr_mobile() {
        return jjlxr_mobile;
    }

    public void setJjlxr_mobile(String jjlxr_mobile) {
        this.jjlxr_mobile = jjlxr_mobile;
    } 

    /**
     * Static, returning the serialization constant 1L without needing an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
  
}
