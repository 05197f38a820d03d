/*
 * Holds one record as a plain serializable bean, where each private field is read and written only
 * through its own getter and setter, with no checks or derived values. The no-argument constructor
 * leaves every field at its default, so callers fill it through the setters in any order.
 * Primitive fields read as 0 until set, while strings and the boxed mianJi read as null.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class YueKanInfo implements Serializable {
    /**
     * Fixed at 1; changing it makes copies serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A public no-argument constructor lets the bean be created empty and filled later through
     * setters.
     */
    public YueKanInfo() {
    }

    private String id;//ID编号
    private String bianHao;//编号
    private String address;//地址
    private String touxiang;//发布者头像
    private String xingming;//发布人姓名
    private String miaoshu;//发布人描述
    private String mobile;//手机号码
    /**
     * Stored as an int rather than a boolean, so any integer is accepted; it reads as 0 when never
     * set.
     */
    private int is_qianyue;
    private String daiBiaoTu;
    private String title;
    private String fengGe;
    /**
     * Primitive float, so an unset value reads as 0.0 and cannot be told apart from a real zero,
     * unlike mianJi below.
     */
    private float zuJin;
    private int louCeng;
    private int louGao;
    /**
     * Boxed Float, so it may be null; unboxing getMianJi() into a float throws
     * NullPointerException when it was never set.
     */
    private Float mianJi;
    private String chaoXiang;
    private String yueKanAddress;
    private String yueKanTime;
    private String statusInfo;
    /**
     * status and statusInfo are set independently; changing one never updates the other.
     */
    private int status;
    /**
     * An int, unlike the String id, so it reads as 0 when unset.
     */
    private int fangJianId;//房间id号
    private String tel;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDaiBiaoTu() {
        return daiBiaoTu;
    }

    public void setDaiBiaoTu(String daiBiaoTu) {
        this.daiBiaoTu = daiBiaoTu;
    }

    public int getIs_qianyue() {
        return is_qianyue;
    }

    public void setIs_qianyue(int is_qianyue) {
        this.is_qianyue = is_qianyue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFengGe() {
        return fengGe;
    }

    public void setFengGe(String fengGe) {
        this.fengGe = fengGe;
    }

    public float getZuJin() {
        return zuJin;
    }

    public void setZuJin(float zuJin) {
        this.zuJin = zuJin;
    }

    public int getLouCeng() {
        return louCeng;
    }

    public void setLouCeng(int louCeng) {
        this.louCeng = louCeng;
    }

    public int getLouGao() {
        return louGao;
    }

    public void setLouGao(int louGao) {
        this.louGao = louGao;
    }

    public Float getMianJi() {
        return mianJi;
    }

    public void setMianJi(Float mianJi) {
        this.mianJi = mianJi;
    }

    public String getChaoXiang() {
        return chaoXiang;
    }

    public void setChaoXiang(String chaoXiang) {
        this.chaoXiang = chaoXiang;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getYueKanAddress() {
        return yueKanAddress;
    }

    public void setYueKanAddress(String yueKanAddress) {
        this.yueKanAddress = yueKanAddress;
    }

    public String getBianHao() {
        return bianHao;
    }

    public void setBianHao(String bianHao) {
        this.bianHao = bianHao;
    }

    /**
     * Static accessor that returns the constant 1 regardless of any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getYueKanTime() {
        return yueKanTime;
    }

    public void setYueKanTime(String yueKanTime) {
        this.yueKanTime = yueKanTime;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFangJianId() {
        return fangJianId;
    }

    public void setFangJianId(int fangJianId) {
        this.fangJianId = fangJianId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
