/*
 * Keeps the state of a search filter as integer codes and turns it into a short display label.
 * Setters or the preset methods write the codes, and isShaixuan and isFujin test them. getshowText
 * builds the label by joining the strings that getArea, getCurrentZujin, getTese, getZhuangtai,
 * getChanpin and getLeixing map from each code. For every field a code of 0 means no choice, and
 * the rent pair starts at 0 to 5, the widest range getZuJin knows.
 */
package cn.norranix.app.entity;

import java.io.Serializable;

public class SearchParamShow implements Serializable {

	private static final long serialVersionUID = 1l;
	
	private int intTese1 = 0;
	private int intTese2 = 0;
	private int intTese3 = 0;
	private int intTese4 = 0;
	private int intArea = 0;
	private int intChanpin = 0;
	private int intLeixing = 0;
	private int intZhuangtai = 0;
	private int intZujinLeft = 0;
	/**
	 * Rent bounds are indexes into getZuJin, not amounts; 5 is the top index, so the default pair
	 * spans the whole range.
	 */
	private int intZujinRight = 5;
	
	/**
	 * Only the feature, product, type and status codes count; area and rent are ignored, so a
	 * filter that sets only rent still returns false.
	 */
	public boolean isShaixuan(){
		if(intTese1 !=0 || intTese2 != 0 || intTese3 != 0 || intTese4 != 0 || intChanpin != 0 
				|| intLeixing != 0 || intZhuangtai != 0 ){
			
			return true;
			
		}else{
			
			return false;
			
		}
	}
	
	/**
	 * True only while no area code is set.
	 */
	public boolean isFujin(){
		if(intArea == 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Restores every code to its field default, including the rent pair 0 and 5.
	 */
	public void clearAllParams(){
		intTese1 = 0;
		intTese2 = 0;
		intTese3 = 0;
		intTese4 = 0;
		intArea = 0;
		intChanpin = 0;
		intLeixing = 0;
		intZhuangtai = 0;
		intZujinLeft = 0;
		intZujinRight = 5;
	}
	
	/**
	 * Same as clearAllParams except that the product code becomes 2; the other two presets differ
	 * only in using 1 and 3.
	 */
	public void setMaKaLongParams(){
		intTese1 = 0;
		intTese2 = 0;
		intTese3 = 0;
		intTese4 = 0;
		intArea = 0;
		intChanpin = 2;
		intLeixing = 0;
		intZhuangtai = 0;
		intZujinLeft = 0;
		intZujinRight = 5;
	}
	
	public void setQingLangParams(){
		intTese1 = 0; //独立卫生间
		intTese2 = 0;//带飘窗
		intTese3 = 0;//带阳台 
		intTese4 = 0;//可住两人
		intArea = 0;//区域
		intChanpin = 1;//产品
		intLeixing = 0;//类型
		intZhuangtai = 0;//状态
		intZujinLeft = 0;//最小租金
		intZujinRight = 5;//最大租金
	}
	
	public void setShiGuangParams(){
		intTese1 = 0;
		intTese2 = 0;
		intTese3 = 0;
		intTese4 = 0;
		intArea = 0;
		intChanpin = 3;
		intLeixing = 0;
		intZhuangtai = 0;
		intZujinLeft = 0;
		intZujinRight = 5;
	}
	
	
	
	//根据参数算出显示文字
	public String getshowText(){
		// The area label comes first only when an area is set, and it has no trailing space, so it
		// runs straight into the rent text: area 1830 with rent 1 to 3 gives 金水区500-1500.
		if(intArea != 0){
			return getArea()+getCurrentZujin(intZujinLeft,intZujinRight)+getTese()+getZhuangtai()+getChanpin()+getLeixing();
		}else{
			return getCurrentZujin(intZujinLeft,intZujinRight)+getTese()+getZhuangtai()+getChanpin()+getLeixing();
		}
	}
	
	public String getCurrentZujin(int left,int right){
		String zhongjian = "";
		zhongjian = getZuJin(left)+"-"+getZuJin(right);
		// Only the full default range collapses to empty: left 0 and right 5 give 0-不限 and are
		// dropped, while left 1 and right 5 stay as 500-不限.
		if(zhongjian.equals("0-不限")){
			zhongjian = "";
		}
		return zhongjian;
	}
	
	public String getZuJin(int id){
		// Any index outside 0 to 5 falls to the default branch and reads as 0.
		String Zujin = "0";
		switch (id) {
		case 0:
			Zujin = "0";
			break;
		case 1:
			Zujin = "500";
			break;
		case 2:
			Zujin = "1000";
			break;
		case 3:
			Zujin = "1500";
			break;
		case 4:
			Zujin = "2000";
			break;
		case 5:
			Zujin = "不限";
			break;

		default:
			break;
		}
		return Zujin;	
	}
	
	public String getLeixing(){
		String str = "";
		switch (intLeixing) {
		case 0:
			str = "";
			break;
		case 1:
			str= "爱情公寓 ";
			break;
		case 2:
			str= "全小伙 ";
			break;
		case 3:
			str= "全姑娘 ";
			break;

		default:
			break;
		}
		return str;
	}
	
	public String getZhuangtai(){
		String str = "";
		switch (intZhuangtai) {
		case 0:
			str = "";
			break;
		case 1:
			str= "立即入住 ";
			break;
		case 2:
			str= "一周内入住 ";
			break;
		case 3:
			str= "两周内入住 ";
			break;

		default:
			break;
		}
		return str;
	}
	
	public String getChanpin(){
		String str = "";
		switch (intChanpin) {
		case 0:
			str = "";
			break;
		case 1:
			str= "晴朗系列 ";
			break;
		case 2:
			str= "马卡龙系列 ";
			break;
		case 3:
			str= "时光系列 ";
			break;

		default:
			break;
		}
		return str;
	}
	
	public String getTese(){
		String str = "";
		// A feature is shown only when its code is exactly 1; other nonzero values are skipped
		// here, though isShaixuan still counts them.
		if(intTese1 == 1){
			str += "独立卫生间 ";
		}
		if(intTese2 == 1){
			str += "带飘窗 ";
		}
		if(intTese3 == 1){
			str += "带阳台 ";
		}
		if(intTese4 == 1){
			str += "可住两人 ";
		}
		return str;	
	}
	
	public String getArea(){
		String string = "";
		// Area codes are 1830 to 1834; 0 or any other value yields an empty string.
		switch (intArea) {
		case 0:
			string  = "";
			break;
		case 1830:
			string  = "金水区";
			break;
		case 1831:
			string = "管城区";
			break;
		case 1832:
			string = "中原区";
			break;	
		case 1833:
			string = "二七区";
			break;
		case 1834:
			string = "郑东新区";
			break;
		default:
			break;
		}
		return string;		
	}
	
	
	public int getIntTese1() {
		return intTese1;
	}
	public void setIntTese1(int intTese1) {
		this.intTese1 = intTese1;
	}
	public int getIntTese2() {
		return intTese2;
	}
	public void setIntTese2(int intTese2) {
		this.intTese2 = intTese2;
	}
	public int getIntTese3() {
		return intTese3;
	}
	public void setIntTese3(int intTese3) {
		this.intTese3 = intTese3;
	}
	public int getIntTese4() {
		return intTese4;
	}
	public void setIntTese4(int intTese4) {
		this.intTese4 = intTese4;
	}
	public int getIntArea() {
		return intArea;
	}
	public void setIntArea(int intArea) {
		this.intArea = intArea;
	}
	public int getIntChanpin() {
		return intChanpin;
	}
	public void setIntChanpin(int intChanpin) {
		this.intChanpin = intChanpin;
	}
	public int getIntLeixing() {
		return intLeixing;
	}
	public void setIntLeixing(int intLeixing) {
		this.intLeixing = intLeixing;
	}
	public int getIntZhuangtai() {
		return intZhuangtai;
	}
	public void setIntZhuangtai(int intZhuangtai) {
		this.intZhuangtai = intZhuangtai;
	}
	public int getIntZujinLeft() {
		return intZujinLeft;
	}
	public void setIntZujinLeft(int intZujinLeft) {
		this.intZujinLeft = intZujinLeft;
	}
	public int getIntZujinRight() {
		return intZujinRight;
	}
	public void setIntZujinRight(int intZujinRight) {
		this.intZujinRight = intZujinRight;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}



}
