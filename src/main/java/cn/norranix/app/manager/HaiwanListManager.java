/*
 * Pages through a list from DuiBaService, ten items per request, and keeps every accepted reply so
 * all loaded items can be shown together. getList starts again at page 1, and searchMore asks for
 * the next page only while the last reply reports more. Both send through the private getList,
 * whose callback resets or extends the cache. mPage moves before each request and steps back if a
 * load-more fails, while mRefreshCount lets replies tell whether a newer fresh load has begun.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.HaiwanItem;
import cn.norranix.app.entity.HaiwanList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.DuiBaService;

import java.util.ArrayList;

public class HaiwanListManager {
	private boolean mIsSearchMore = false;
	public static final int PAGESIZE = 10;
	private DuiBaService service;
	private int mPage = 1;
	/**
	 * Counts fresh loads; each request keeps the value it saw so its reply can detect a newer
	 * fresh load.
	 */
	private int mRefreshCount = 0;


	private Context mContext;
	private ArrayList<GenEntity<HaiwanList>> mMoreResults;
	private GenEntity<HaiwanList> result;


	public HaiwanListManager(Context context) {
		mContext = context;
		service = new DuiBaService(mContext);
		mMoreResults = new ArrayList<GenEntity<HaiwanList>>();
	}

	/**
	 * 获取
	 * 
	 * @param callback
	 */
	public void getList(final HttpCallback<GenEntity<HaiwanList>> callback) {
		mIsSearchMore = false;
		mPage = 1;
		getList(callback, false);
	}

	/**
	 * 加载更多
	 * 
	 * @param callback
	 */
	public void searchMore(final HttpCallback<GenEntity<HaiwanList>> callback) {
		// With a page total of 3 and mPage 3, 3 >= 4 fails and nothing is sent; before any reply
		// the total is 0, so no request goes out.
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
	private void getList(final HttpCallback<GenEntity<HaiwanList>> callback,
			final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		final int refreshCount = mRefreshCount;
		service.getHaiWanList(mPage, PAGESIZE,
				new HttpCallback<GenEntity<HaiwanList>>() {

					@Override
					public void success(GenEntity<HaiwanList> t) {
						// Each reply uses the flag of its own request; a load-more reply from
						// before the latest refresh leaves the cache untouched.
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
						// Undoes the increment made by searchMore, but only if no fresh load has
						// since reset mPage to 1.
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
	public ArrayList<HaiwanItem> getAllList() {
		ArrayList<HaiwanItem> list;
		if (mMoreResults.size() > 0) {
			list = new ArrayList<HaiwanItem>();
			for (GenEntity<HaiwanList> info : mMoreResults) {
				// Items come out in the order the pages were accepted, page 1 first.
				if (info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			if (result != null && result.getReqdata().getList() != null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<HaiwanItem>();
		}
		return list;
	}

	/**
	 * 返回是否是最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage() {
		// Also true before any reply, since mPage 1 is at least a total of 0.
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
