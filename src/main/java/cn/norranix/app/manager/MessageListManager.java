/*
 * Fetches the message list page by page, ten per request, through MessagesService, and caches
 * every accepted reply. getList restarts at page 1, searchMore advances only when the page count
 * of the last reply allows it, and both run through the private getList. Its callback clears the
 * cache for a fresh load and appends for a load-more. It skips caching load-more replies that
 * arrive after a newer fresh load. Each request reads the device token from AppConfig when it is
 * sent.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.MessageList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.MessagesService;
import cn.norranix.app.util.AppConfig;

import java.util.ArrayList;

public class MessageListManager {
	private boolean mIsSearchMore = false;
	public static final int PAGESIZE = 10;
	private MessagesService service;
	/**
	 * 1-based; searchMore increments it before sending, and it is decremented again if that
	 * load-more fails.
	 */
	private int mPage = 1;
	private int mRefreshCount = 0;


	private Context mContext;
	private ArrayList<GenEntity<MessageList>> mMoreResults;
	private GenEntity<MessageList> result;


	public MessageListManager(Context context) {
		mContext = context;
		service = new MessagesService(mContext);
		mMoreResults = new ArrayList<GenEntity<MessageList>>();
	}


	/**
	 * Resets paging and starts a fresh load; the cache is cleared only when its reply succeeds.
	 */
	public void getList(final HttpCallback<GenEntity<MessageList>> callback) {
		mIsSearchMore = false;
		mPage = 1;
		getList(callback, false);
	}

	/**
	 * 加载更多
	 * 
	 * @param callback
	 */
	public void searchMore(final HttpCallback<GenEntity<MessageList>> callback) {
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
	private void getList(final HttpCallback<GenEntity<MessageList>> callback,
			final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		final int refreshCount = mRefreshCount;
		// Read on every request, so a token stored later is picked up by the next page.
		String token = AppConfig.getInstance(mContext).getString("device_token");
		service.getMessageList(token,mPage, PAGESIZE,
				new HttpCallback<GenEntity<MessageList>>() {

					@Override
					public void success(GenEntity<MessageList> t) {
						// Each reply uses the flag of its own request to clear or extend the cached
						// pages; a load-more reply from before the latest refresh leaves them untouched.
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
						// Example: a load-more moves mPage from 1 to 2 and fails; mPage returns to
						// 1, so the next searchMore asks for page 2 again.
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
	public ArrayList<cn.norranix.app.mine.entity.MessageList> getAllList() {
		ArrayList<cn.norranix.app.mine.entity.MessageList> list;
		// Joins the items of all cached pages, page 1 first.
		if (mMoreResults.size() > 0) {
			list = new ArrayList<cn.norranix.app.mine.entity.MessageList>();
			for (GenEntity<MessageList> info : mMoreResults) {
				if (info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			if (result != null && result.getReqdata().getList() != null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<cn.norranix.app.mine.entity.MessageList>();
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
			// This reply type reports its total through getPage_count.
			totlePage = result.getReqdata().getPage_count();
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
