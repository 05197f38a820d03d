/*
 * Collects the request parameters for a listing search: user id, keyword, the two location ids,
 * the rent and size bounds, the sort mode and paging. Every field is public and also has a getter
 * and setter, so either path changes the same value.
 */
package cn.norranix.app.entity;

public class SearchParams {

	/**uid*/
	public String uid;
	
	/***搜索的关键字*/
	public String searchtxt;
	
	/**小区id*/
	public String xiaoqu_id;

	/*商圈id*/
	public String areaid;
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getSearchtxt() {
		return searchtxt;
	}
	public void setSearchtxt(String searchtxt) {
		this.searchtxt = searchtxt;
	}
	public String getXiaoqu_id() {
		return xiaoqu_id;
	}
	
	public void setXiaoqu_id(String xiaoqu_id) {
		this.xiaoqu_id = xiaoqu_id;
	}
	public String getAreaid() {
		return areaid;
	}
	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}
	/**价格的最低值*/
	public String minzujin;
	/**价格的最高值*/
	public String maxzujin;
	/**面积的最小值*/
	public String minmianji;
	/**面积的最大值*/
	public String maxmianji;
	
	public String getMinzujin() {
		return minzujin;
	}
	public void setMinzujin(String minzujin) {
		this.minzujin = minzujin;
	}
	public String getMaxzujin() {
		return maxzujin;
	}
	public void setMaxzujin(String maxzujin) {
		this.maxzujin = maxzujin;
	}
	
	public String getMinmianji() {
		return minmianji;
	}
	public void setMinmianji(String minmianji) {
		this.minmianji = minmianji;
	}
	
	public String getMaxmianji() {
		return maxmianji;
	}
	public void setMaxmianji(String maxmianji) {
		this.maxmianji = maxmianji;
	}
	
	/**
	 * Non-static inner class that only holds the sort codes; the constants are compile-time values
	 * and are read as SearchParams.PxState.PX_DEFAULT without any instance.
	 */
	public class PxState {
		/**价格升序*/
		public static final int PX_ZUJIN_UP = 2;
		/**价格降序*/
		public static final int PX_ZUJIN_DOWM = 3;
		/**默认排序*/
		public static final int PX_DEFAULT = 1;
	}
	
	/**排序方式*/
	public int px=1;
	/**
	 * px starts at 1, matching PX_DEFAULT, so an untouched object asks for the default order.
	 */
	public int getPx() {
		return px;
	}
	public void setPx(int px) {
		this.px = px;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getRow() {
		return row;
	}
	
	public void setRow(int row) {
		this.row = row;
	}
	
	/**
	 * The paging fields default to 0 because nothing initialises them; the bound fields are
	 * strings and default to null.
	 */
	public int page;
	public int row;
	
}
