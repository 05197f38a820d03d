/*
 * Holds one bill line as a Serializable bean: a type, a float fee, a qishu value and a zhekou
 * value, each with a plain getter and setter. Instances sit in PayHistoryInfo's zhangdan list and
 * are serialized along with it.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

/**
 * 描述：我的资产中支付明细的实体类
 */
public class PayHistoryInfoZhangDan implements Serializable{


    private static final long serialVersionUID = 1L;
    private String type;//账单类型
    /**
     * A float, so summing many of these adds up rounding error; for example, adding 0.1f ten times
     * gives 1.0000001 rather than 1.0.
     */
    private float feiyong;//账单费用
    /**
     * qishu is a String, so comparing or ordering its values numerically needs parsing first.
     */
    private String qishu;//账单的期数
    /**
     * zhekou is stored as text and is never applied to feiyong in this class.
     */
    private String zhekou;//账单的折扣信息

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getFeiyong() {
        return feiyong;
    }

    public void setFeiyong(float feiyong) {
        this.feiyong = feiyong;
    }

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
