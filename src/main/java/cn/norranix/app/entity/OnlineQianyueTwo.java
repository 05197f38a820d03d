/*
 * Holds one record as a Serializable bean: five String fields plus one OnlineTwoPic reference,
 * each with a plain getter and setter. The fields match OnlineXuzuTwo plus yuyue_id. Unset fields
 * stay null, and nothing is checked when a value is stored.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class OnlineQianyueTwo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String qianyue_id;

    private String yuyue_id;

    private String fangjian_bianhao;

    private String qyr_name;

    private String qyr_ID;

    /**
     * Serializing this object also writes the referenced OnlineTwoPic; if the field is non-null
     * and its class is not Serializable, writing throws NotSerializableException.
     */
    private OnlineTwoPic qyr_pic;

    public String getQianyue_id() {
        return qianyue_id;
    }

    public void setQianyue_id(String qianyue_id) {
        this.qianyue_id = qianyue_id;
    }

    public String getYuyue_id() {
        return yuyue_id;
    }

    public void setYuyue_id(String yuyue_id) {
        this.yuyue_id = yuyue_id;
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
     * Only the reference is stored, not a copy, so later changes made to the same OnlineTwoPic
     * object show up through getQyr_pic.
     */
    public void setQyr_pic(OnlineTwoPic qyr_pic) {
        this.qyr_pic = qyr_pic;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
