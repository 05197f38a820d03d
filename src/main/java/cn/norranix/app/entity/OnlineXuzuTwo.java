/*
 * Holds one record as a Serializable bean: four String fields and an OnlineTwoPic reference, each
 * with a plain getter and setter. It has the same fields as OnlineQianyueTwo except yuyue_id.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineXuzuTwo implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private String qianyue_id;
    
    private String fangjian_bianhao;
    
    private String qyr_name;
    
    private String qyr_ID;
    
    /**
     * Serializing this bean also writes the referenced OnlineTwoPic, which must be serializable
     * when non-null.
     */
    private OnlineTwoPic qyr_pic;
    
    
  
    public String getQianyue_id() {
        return qianyue_id;
    }

    public void setQianyue_id(String qianyue_id) {
        this.qianyue_id = qianyue_id;
    }

    public String getFangjian_bianhao() {
        return fangjian_bianhao;
    }

    public void setFangjian_bianhao(String fangjian_bianhao) {
        this.fangjian_bianhao = fangjian_bianhao;
    }

    public String getQyr_name() {
        return qyr_name;
    }

    public void setQyr_name(String qyr_name) {
        this.qyr_name = qyr_name;
    }

    public String getQyr_ID() {
        return qyr_ID;
    }

    public void setQyr_ID(String qyr_ID) {
        this.qyr_ID = qyr_ID;
    }

    public OnlineTwoPic getQyr_pic() {
        return qyr_pic;
    }

    /**
     * Only the reference is kept, not a copy, so changes made to the same OnlineTwoPic object are
     * visible here.
     */
    public void setQyr_pic(OnlineTwoPic qyr_pic) {
        this.qyr_pic = qyr_pic;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
  
}
