/*
 * Groups the data of one record. It holds scalar fields, the nested entities fangyuan, fudong and
 * huodong, the lists pictures, zhifu, tuijians and vrpic, and two string arrays. Each field has a
 * plain getter and setter. Gson fills it by field name. Java serialization writes the whole graph,
 * so every nested type has to be Serializable too, GuanjiaInfo inside fangyuan included.
 */
package cn.norranix.app.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson entity of the old API.
 */
public class ApartmentInfo implements Serializable {
	/**
	 * Declared as ArrayList while vrpic is a List of the same element, so setPictures accepts only
	 * an ArrayList; Gson builds an ArrayList for both.
	 */
	private ArrayList<ApartmentInfoPictures> pictures;
	/**
	 * isshoucang and isvrpic are ints, not booleans, so a JSON true or false makes parsing fail,
	 * and an absent key reads as 0.
	 */
	private int isshoucang;
	private int isvrpic;
	private ApartmentInfoFangYuan fangyuan;
	/**
	 * The getters return these arrays themselves, so a caller's edits change this entity;
	 * ApartmentInfoFangYuan has its own separate sheshi array.
	 */
	private String[] sheshi;
	private String[] biaoqian;
	private ApartmentInfoFuDong fudong;
	/**
	 * Gson leaves this null, not empty, when the key is absent, so callers check for null before
	 * iterating; the same holds for tuijians and vrpic.
	 */
	private List<ApartmentInfoPay> zhifu;
	private ApartmentInfoHuoDong huodong;
	/**
	 * A float here, while ApartmentItem, ApartmentInfoRoom, ApartmentHistoryItem and
	 * ApartmentInfoTuiJians keep zujin as a String. Gson also accepts a quoted number such as
	 * "1200". A float holds whole numbers exactly only up to 16777216, so 16777217 reads back as
	 * 16777216.
	 */
	private float zujin;
	/**
	 * int: an absent key gives 0, which cannot be told apart from a sent 0.
	 */
	private int status;
	private String xiaoqu_fangjianshu;
	private String biaoti;
	private String mianji;
	private String fengge;
	private String chaoxiang;
	private String zhuciwo;
	/**
	 * liangren and yushou are ints here, while ApartmentItem keeps yushou as a String.
	 */
	private int liangren;
	private int yushou;
	/**
	 * Kept as the received text; nothing here parses or checks it as a date.
	 */
	private String yushoudate;
	private String fangjianhao;
	private List<ApartmentInfoTuiJians> tuijians;
	private List<ApartmentInfoPictures> vrpic;
	private String bianhao;
	/**
	 * A String, unlike the int id of ApartmentItem.
	 */
	private String id;
	private String miaoshu;

	public ArrayList<ApartmentInfoPictures> getPictures() {
		return pictures;
	}

	public void setPictures(ArrayList<ApartmentInfoPictures> pictures) {
		this.pictures = pictures;
	}

	public int getIsshoucang() {
		return isshoucang;
	}

	public void setIsshoucang(int isshoucang) {
		this.isshoucang = isshoucang;
	}

	public int getIsvrpic() {
		return isvrpic;
	}

	public void setIsvrpic(int isvrpic) {
		this.isvrpic = isvrpic;
	}

	public ApartmentInfoFangYuan getFangyuan() {
		return fangyuan;
	}

	public void setFangyuan(ApartmentInfoFangYuan fangyuan) {
		this.fangyuan = fangyuan;
	}

	public String[] getSheshi() {
		return sheshi;
	}

	public void setSheshi(String[] sheshi) {
		this.sheshi = sheshi;
	}

	public String[] getBiaoqian() {
		return biaoqian;
	}

	public void setBiaoqian(String[] biaoqian) {
		this.biaoqian = biaoqian;
	}

	public ApartmentInfoFuDong getFudong() {
		return fudong;
	}

	public void setFudong(ApartmentInfoFuDong fudong) {
		this.fudong = fudong;
	}

	public List<ApartmentInfoPay> getZhifu() {
		return zhifu;
	}

	public void setZhifu(List<ApartmentInfoPay> zhifu) {
		this.zhifu = zhifu;
	}

	public ApartmentInfoHuoDong getHuodong() {
		return huodong;
	}

	public void setHuodong(ApartmentInfoHuoDong huodong) {
		this.huodong = huodong;
	}

	public float getZujin() {
		return zujin;
	}

	public void setZujin(float zujin) {
		this.zujin = zujin;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getXiaoqu_fangjianshu() {
		return xiaoqu_fangjianshu;
	}

	public void setXiaoqu_fangjianshu(String xiaoqu_fangjianshu) {
		this.xiaoqu_fangjianshu = xiaoqu_fangjianshu;
	}

	public String getBiaoti() {
		return biaoti;
	}

	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}

	public String getMianji() {
		return mianji;
	}

	public void setMianji(String mianji) {
		this.mianji = mianji;
	}

	public String getFengge() {
		return fengge;
	}

	public void setFengge(String fengge) {
		this.fengge = fengge;
	}

	public String getChaoxiang() {
		return chaoxiang;
	}

	public void setChaoxiang(String chaoxiang) {
		this.chaoxiang = chaoxiang;
	}

	public String getZhuciwo() {
		return zhuciwo;
	}

	public void setZhuciwo(String zhuciwo) {
		this.zhuciwo = zhuciwo;
	}

	public int getLiangren() {
		return liangren;
	}

	public void setLiangren(int liangren) {
		this.liangren = liangren;
	}

	public int getYushou() {
		return yushou;
	}

	public void setYushou(int yushou) {
		this.yushou = yushou;
	}

	public String getYushoudate() {
		return yushoudate;
	}

	public void setYushoudate(String yushoudate) {
		this.yushoudate = yushoudate;
	}

	public String getFangjianhao() {
		return fangjianhao;
	}

	public void setFangjianhao(String fangjianhao) {
		this.fangjianhao = fangjianhao;
	}

	public List<ApartmentInfoTuiJians> getTuijians() {
		return tuijians;
	}

	public void setTuijians(List<ApartmentInfoTuiJians> tuijians) {
		this.tuijians = tuijians;
	}

	public List<ApartmentInfoPictures> getVrpic() {
		return vrpic;
	}

	public void setVrpic(List<ApartmentInfoPictures> vrpic) {
		this.vrpic = vrpic;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMiaoshu() {
		return miaoshu;
	}

	public void setMiaoshu(String miaoshu) {
		this.miaoshu = miaoshu;
	}
}
