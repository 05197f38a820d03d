/*
 * Loads a paged list through PublicService.getNorranixActivity, ten items per page, and keeps each
 * accepted reply so getAllList can join the pages. A fresh load goes through getList and always
 * restarts at page 1; searchMore moves to the next page only when the last reply's page total
 * allows it. The private getList sends the request, and its callback either replaces or extends
 * the cache. mRefreshCount lets late load-more replies and failures see that a newer fresh load
 * has started.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixHuodongItem;
import cn.norranix.app.entity.NorranixHuodongList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;

import java.util.ArrayList;

public class HuoDongListManager {
	public static final int PAGESIZE = 10;
	private PublicService service;
	private int mPage = 1;
	/**
	 * Generation of the current fresh load; each request captures it and compares it when the
	 * reply comes back.
	 */
	private int mRefreshCount = 0;
	private boolean mIsSearchMore = false;

	private Context mContext;
	/**
	 * Accepted replies in arrival order; a null reply is never stored here.
	 */
	private ArrayList<GenEntity<NorranixHuodongList>> mMoreResults;
	private GenEntity<NorranixHuodongList> result;

	public HuoDongListManager(Context context) {
		mContext = context;
		service = new PublicService(mContext);
		mMoreResults = new ArrayList<GenEntity<NorranixHuodongList>>();
	}

	/**
	 * 获取
	 * 
	 * @param callback
	 */
	public void getList(final HttpCallback<GenEntity<NorranixHuodongList>> callback) {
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
			final HttpCallback<GenEntity<NorranixHuodongList>> callback) {
		// Example: pageTotal 2 and mPage 1 gives 2 >= 2, so page 2 is requested; at mPage 2 the
		// check fails and nothing is sent.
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
			final HttpCallback<GenEntity<NorranixHuodongList>> callback,
			final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		final int refreshCount = mRefreshCount;
		service.getNorranixActivity(mPage, PAGESIZE,
				new HttpCallback<GenEntity<NorranixHuodongList>>() {

					@Override
					public void success(GenEntity<NorranixHuodongList> t) {
						// A first-page load replaces the cached pages and a load-more adds to
						// them. The flag is the one this request was made with; a load-more
						// reply from before the latest refresh leaves the cache untouched.
						if (isSearchMore && refreshCount != mRefreshCount) {
							if (callback != null)
								callback.success(t);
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
						// A failed load-more returns mPage to the page already shown, unless a
						// fresh load has reset it meanwhile.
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
	public ArrayList<NorranixHuodongItem> getAllList() {
		ArrayList<NorranixHuodongItem> list;
		if (mMoreResults.size() > 0) {
			list = new ArrayList<NorranixHuodongItem>();
			for (GenEntity<NorranixHuodongList> info : mMoreResults) {
				if (info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			// Falls back to a new empty list when nothing is cached, so this method never returns
			// null.
			if (result != null && result.getReqdata().getList() != null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<NorranixHuodongItem>();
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
			// Reads the total from the most recent accepted reply; 0 when none is held.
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
