/*
 * Pages through payment history for the user in Constant.userInfo via PayService and keeps each
 * accepted reply for getAllList. getList fixes the category and restarts at page 1; searchMore
 * reuses that category for the next page while the last reply's total allows. The private getList
 * sends user id, page and category, and its callback resets or extends the cache. mRefreshCount
 * marks fresh loads so late load-more replies and errors from before one stay out of the cache and
 * page count.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayHistoryItem;
import cn.norranix.app.entity.PayHistoryList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

public class PayHistoryListManager {
	private boolean mIsSearchMore = false;
	public static final int PAGESIZE = 10;
	private PayService service;
	private int mPage = 1;
	private int mRefreshCount = 0;
	/**
	 * Category of the current listing, set by getList and reused by every later searchMore.
	 */
	private int mcatid = 0;


	private Context mContext;
	private ArrayList<GenEntity<PayHistoryList>> mMoreResults;
	private GenEntity<PayHistoryList> result;


	public PayHistoryListManager(Context context) {
		mContext = context;
		service = new PayService(mContext);
		mMoreResults = new ArrayList<GenEntity<PayHistoryList>>();
	}

	/**
	 * 获取
	 * 
	 * @param catid
	 * @param callback
	 */
	public void getList(int catid,final HttpCallback<GenEntity<PayHistoryList>> callback) {
		mIsSearchMore = false;
		mPage = 1;
		// Stored before the request so that load-more pages stay in the same category.
		mcatid = catid;
		getList(callback, false);
	}

	/**
	 * 加载更多
	 * 
	 * @param callback
	 */
	public void searchMore(final HttpCallback<GenEntity<PayHistoryList>> callback) {
		if (getTotlePage() >= mPage + 1) {// 有下一页
			mPage++;
			getList(callback, true);
		}
	}

	/**
	 * 请求当前页数据
	 * 
	 * @param callback
	 * @param isSearchMore
	 */
	private void getList(final HttpCallback<GenEntity<PayHistoryList>> callback,
			final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		final int refreshCount = mRefreshCount;
		// The user id is read from Constant.userInfo at send time, so each page uses the user held
		// then.
		service.getPayHistoryNew(Constant.userInfo
				.getUid() + "", mPage,mcatid,new HttpCallback<GenEntity<PayHistoryList>>() {

					@Override
					public void success(GenEntity<PayHistoryList> t) {
						// A fresh load drops the cached pages and a load-more appends, by the flag of
						// this request; a load-more reply from before the latest refresh leaves them untouched.
						if (isSearchMore && refreshCount != mRefreshCount) {
							if (callback != null) {
								callback.success(t);
							}
							return;
						}
						if (!isSearchMore) {
							mMoreResults.clear();
						}
						if (t != null)
							mMoreResults.add(t);
						result = t;
						if (callback != null)
							callback.success(t);
					}

					@Override
					public void error(String message) {
						if (callback != null)
							callback.error(message);
						// Only the load-more that raised mPage may lower it; after a newer fresh
						// load mPage stays 1.
						if (isSearchMore && refreshCount == mRefreshCount) {
							mPage--;
						}
					}
				});
	}

	/**
	 * 返回加载的所有列表
	 * 
	 * @return
	 */
	public ArrayList<PayHistoryItem> getAllList() {
		ArrayList<PayHistoryItem> list;
		if (mMoreResults.size() > 0) {
			// A cached reply with a null item list is skipped.
			list = new ArrayList<PayHistoryItem>();
			for (GenEntity<PayHistoryList> info : mMoreResults) {
				if (info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			if (result != null && result.getReqdata().getList() != null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<PayHistoryItem>();
		}
		return list;
	}

	/**
	 * 返回是否是最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage() {
		// Example: total 4 and mPage 4 gives true; before any reply the total is 0, so this also
		// returns true.
		return mPage >= getTotlePage();
	}

	/**
	 * 返回总页数
	 * 
	 * @return
	 */
	public int getTotlePage() {
		int totlePage = 0;
		if (result != null) {
			totlePage = result.getReqdata().getPageTotal();
		}
		return totlePage;
	}

	/**
	 * 返回当前页
	 * 
	 * @return
	 */
	public int getCurrentPage() {
		return mPage;
	}

	/**
	 * 清楚缓存的数据
	 */
	public void clear() {
		mIsSearchMore = false;
		mMoreResults.clear();
		result = null;
	}
	

}
