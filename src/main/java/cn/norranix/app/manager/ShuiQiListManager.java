/*
 * Loads a paged DianfeiList from DianBiaoService.getShuiQiList, passing only the page number, and
 * caches each accepted reply so getAllList can return every loaded item. getList begins a fresh
 * load at page 1; searchMore advances a page while the last reply's total permits. The private
 * getList holds the shared logic. Its callback clears the cache on a fresh load, appends on a
 * load-more, and uses mRefreshCount to ignore load-more replies and errors from an earlier fresh
 * load.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.DianfeiItem;
import cn.norranix.app.entity.DianfeiList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.DianBiaoService;

import java.util.ArrayList;

public class ShuiQiListManager {
	
	public static final int PAGESIZE = 10;
	private DianBiaoService service;
	private int mPage = 1;
	/**
	 * Bumped for each fresh load; each callback compares its captured copy with the current value.
	 */
	private int mRefreshCount = 0;
	private boolean mIsSearchMore = false;

	private Context mContext;
	private ArrayList<GenEntity<DianfeiList>> mMoreResults;
	private GenEntity<DianfeiList> result;

	public ShuiQiListManager(Context context) {
		mContext = context;
		service = new DianBiaoService(mContext);
		mMoreResults = new ArrayList<GenEntity<DianfeiList>>();
	}

	/**
	 * 获取
	 * 
	 * @param callback
	 */
	public void getList(final HttpCallback<GenEntity<DianfeiList>> callback) {
		mIsSearchMore = false;
		mPage = 1;
		getList(callback, false);
	}

	/**
	 * 加载更多
	 * 
	 * @param callback
	 */
	public void searchMore(
			final HttpCallback<GenEntity<DianfeiList>> callback) {
		// Stops at the last page: with a total of 5, mPage 5 sends nothing, while mPage 4 requests
		// page 5.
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
	private void getList(
			final HttpCallback<GenEntity<DianfeiList>> callback,
			final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		final int refreshCount = mRefreshCount;
		service.getShuiQiList(mPage, new HttpCallback<GenEntity<DianfeiList>>() {

					@Override
					public void success(GenEntity<DianfeiList> t) {
						// This request's flag decides whether the cache is reset or extended; a
						// load-more reply from before the latest refresh leaves it untouched.
						if (isSearchMore && refreshCount != mRefreshCount) {
							if (callback != null) {
								callback.success(t);
							}
							return;
						}
						if (!isSearchMore) {
							mMoreResults.clear();
						}
						// A null reply is not cached but still replaces result, so the page total
						// drops to 0.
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
	public ArrayList<DianfeiItem> getAllList() {
		ArrayList<DianfeiItem> list;
		if (mMoreResults.size() > 0) {
			list = new ArrayList<DianfeiItem>();
			for (GenEntity<DianfeiList> info : mMoreResults) {
				if (info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			// Never returns null: an empty list is built when nothing is cached.
			if (result != null && result.getReqdata().getList() != null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<DianfeiItem>();
		}
		return list;
	}

	/**
	 * 返回是否是最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage() {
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
		// Leaves mPage and mRefreshCount as they are; the next getList resets the page.
		mIsSearchMore = false;
		mMoreResults.clear();
		result = null;
	}
}
