/*
 * Groups one record's lists and values in a Serializable bean: seven ArrayList<InfomationItem>
 * fields, three Strings and one int. The getters and setters pass object references straight
 * through, so a list obtained from a getter is the live state of this object. Nothing is computed
 * here; for example, fee_s_total is never derived from the mingxi items. Any list field that is
 * never set stays null.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineXuzuFive implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private String qianyue_id;
    
    private String fangjian_bianhao;
    
    /**
     * fee_s_total is text, so it needs parsing before arithmetic, and this class never checks it
     * against mingxi or youhuiquan.
     */
    private String fee_s_total;
    
    /**
     * Declared as the concrete ArrayList, which is Serializable. Writing this object still needs
     * every non-null element, here InfomationItem, to be serializable, or the write throws
     * NotSerializableException.
     */
    private ArrayList<InfomationItem> hetong;

    private ArrayList<InfomationItem> mingxi;//InfomationItem

    private ArrayList<InfomationItem> youhuiquan;
    
    private ArrayList<InfomationItem> youhuiquan_dialog;//查看优惠券的dialog
    
    private ArrayList<InfomationItem> yajin_old; // InfomationItem

    /**
     * is_hetong is an int rather than a boolean: it defaults to 0 and accepts any value. The class
     * gives no meaning to particular numbers and doesn't tie them to whether hetong is null or
     * empty.
     */
    private int is_hetong;

    private ArrayList<InfomationItem> qyr;

    /**
     * youhuiquan_bianma is kept apart from the youhuiquan list; setting one never changes the
     * other.
     */
    private String youhuiquan_bianma;

    
    /**
     * Returns the stored list itself: add or remove calls on the result change this object, and
     * null comes back if the list was never set, so callers that iterate must check first.
     */
    public ArrayList<InfomationItem> getYouhuiquan_dialog() {
        return youhuiquan_dialog;
    }

    public void setYouhuiquan_dialog(ArrayList<InfomationItem> youhuiquan_dialog) {
        this.youhuiquan_dialog = youhuiquan_dialog;
    }

    public String getFee_s_total() {
        return fee_s_total;
    }

    public void setFee_s_total(String fee_s_total) {
        this.fee_s_total = fee_s_total;
    }

    public ArrayList<InfomationItem> getQyr() {
        return qyr;
    }

    public void setQyr(ArrayList<InfomationItem> qyr) {
        this.qyr = qyr;
    }

    public ArrayList<InfomationItem> getHetong() {
        return hetong;
    }

    public void setHetong(ArrayList<InfomationItem> hetong) {
        this.hetong = hetong;
    }

    public ArrayList<InfomationItem> getMingxi() {
        return mingxi;
    }

    public void setMingxi(ArrayList<InfomationItem> mingxi) {
        this.mingxi = mingxi;
    }

    public ArrayList<InfomationItem> getYouhuiquan() {
        return youhuiquan;
    }

    public void setYouhuiquan(ArrayList<InfomationItem> youhuiquan) {
        this.youhuiquan = youhuiquan;
    }

    public ArrayList<InfomationItem> getYajin_old() {
        return yajin_old;
    }

    public void setYajin_old(ArrayList<InfomationItem> yajin_old) {
        this.yajin_old = yajin_old;
    }

    public int getIs_hetong() {
        return is_hetong;
    }

    public void setIs_hetong(int is_hetong) {
        this.is_hetong = is_hetong;
    }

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

    public String getYouhuiquan_bianma() {
        return youhuiquan_bianma;
    }

    public void setYouhuiquan_bianma(String youhuiquan_bianma) {
        this.youhuiquan_bianma = youhuiquan_bianma;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
  
}
