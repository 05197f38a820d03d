/*
 * Loads the apartment list for one xiaoqu_id through PublicService, 10 items per request, and
 * keeps the received pages for one merged list. Public getList refreshes from page 1. searchMore
 * asks for the next page only while the latest page_count allows it. The private getList raises
 * mRefreshCount on every refresh, and each reply handler compares that count with the value it
 * captured, so a load-more overtaken by a refresh cannot alter the current pages or page number.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;

import java.util.ArrayList;
import java.util.List;

public class ApartmentMapListManager {
	private Context mContext;
	private PublicService service;
	public static final int PAGESIZE = 10;
	private boolean mIsSearchMore = false;
	private List<GenEntity<ApartmentList>> mMoreResults;
	private GenEntity<ApartmentList> result;
	private int mPage = 1;
	/**
	 * Generation number of the current refresh. Load-more requests remember the value that was
	 * current when they were sent.
	 */
	private int mRefreshCount = 0;

	public ApartmentMapListManager(Context context) {
		this.mContext = context;
		service = new PublicService(mContext);
		mMoreResults = new ArrayList<GenEntity<ApartmentList>>();
	}



	public void getList(int xiaoqu_id, HttpCallback<GenEntity<ApartmentList>> callback) {
		mIsSearchMore = false;
		mPage = 1;
		getList(xiaoqu_id, callback, false);
	}

	/**
	 * 搜索更多
	 *
	 * @param callback
	 * @param xiaoqu_id
	 */
	public void searchMore(int xiaoqu_id, HttpCallback<GenEntity<ApartmentList>> callback) {
		// For example, with page_count 3 and mPage 2, the check 3 >= 3 passes and page 3 is
		// fetched. At mPage 3 nothing is sent and the callback is not called.
		if (getTotlePage() >= mPage + 1) {
			mPage++;
			getList(xiaoqu_id, callback, true);
		}
	}

	private void getList(int xiaoqu_id, final HttpCallback<GenEntity<ApartmentList>> callback,
						final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		// Captured so the reply handlers can tell whether a refresh started after this request was
		// sent.
		final int refreshCount = mRefreshCount;
		service.getApartmentlist( xiaoqu_id+"", mPage, 10,
				new HttpCallback<GenEntity<ApartmentList>>() {

					@Override
					public void success(GenEntity<ApartmentList> t) {
						// A first-page response replaces the kept pages. A paging response is
						// appended to them.
						// A load-more reply from before the latest refresh leaves the kept pages untouched.
						if (isSearchMore && refreshCount != mRefreshCount) {
							if (callback != null) {
								callback.success(t);
							}
							return;
						}
						if (!isSearchMore) {
							mMoreResults.clear();
						}
						if (t != null) {
							mMoreResults.add(t);
						}
						result = t;
						if (callback != null) {
							callback.success(t);
						}
					}

					@Override
					public void error(String msg) {
						if (callback != null) {
							callback.error(msg);
						}
						// Rolling back is skipped when a refresh has started since, because that
						// refresh already set mPage to 1.
						if (isSearchMore && refreshCount == mRefreshCount) {
							mPage--;
						}

					}
				});
	}

		/**
		 * Builds a new list from all kept pages. With none kept, it returns the last result's own
		 * list or a new empty list.
		 */
		public ArrayList<ApartmentItem> getAllList() {
		ArrayList<ApartmentItem> list;
		if (mMoreResults.size() > 0) {
			list = new ArrayList<ApartmentItem>();
			for (GenEntity<ApartmentList> info : mMoreResults) {

				if(info.getReqdata()!=null )
					list.addAll(info.getReqdata().getList());
			}
		} else {
			if(result!=null && result.getReqdata()!=null ){
				list = result.getReqdata().getList();
			}else{
				list = new ArrayList<ApartmentItem>();
			}

		}

		return list;
	}



	/**
	 * True before any response too, since the page total is then 0.
	 */
	public boolean isLastPage() {
		return mPage >= getTotlePage();
	}

	/**
	 * Page count from the latest response, or 0 without a response or reqdata.
	 */
	public int getTotlePage() {
		int total = 0;
		if (result != null && result.getReqdata() != null) {
			total = result.getReqdata().getPage_count();

		}
		return total;
	}


	/**
	 * Drops the kept pages and the result but keeps mPage and mRefreshCount.
	 */
	public void clear() {
		mIsSearchMore = false;
		mMoreResults.clear();
		result = null;
	}

}
