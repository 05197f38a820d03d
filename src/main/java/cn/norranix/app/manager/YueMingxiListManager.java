/*
 * Requests pages of PayService.getYueList for the uid in Constant.userInfo, PAGESIZE rows each,
 * and keeps each accepted page in mMoreResults. getList starts over at page 1 and bumps a refresh
 * counter. searchMore moves mPage forward within the page total of the last stored reply.
 * getAllList joins the kept pages in the order they arrived.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.YueItem;
import cn.norranix.app.entity.YueList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

/**
 * Pages through the balance details of the signed-in user, as ShuiQiListManager does.
 */
public class YueMingxiListManager {
	public static final int PAGESIZE = 10;
	private PayService service;
	private int mPage = 1;
	private int mRefreshCount = 0;
	private boolean mIsSearchMore = false;
	private ArrayList<GenEntity<YueList>> mMoreResults = new ArrayList<GenEntity<YueList>>();
	private GenEntity<YueList> result;

	public YueMingxiListManager(Context context) {
		service = new PayService(context);
	}

	public void getList(final HttpCallback<GenEntity<YueList>> callback) {
		getList(callback, false);
	}

	public void searchMore(final HttpCallback<GenEntity<YueList>> callback) {
		// With a total of 3 and mPage 1, 3 >= 2 holds, so page 2 is sent. Once mPage is 3, or
		// before any reply (total 0), nothing is sent and the callback is not called.
		if (getTotlePage() >= mPage + 1) {
			mPage++;
			getList(callback, true);
		}
	}

	private void getList(final HttpCallback<GenEntity<YueList>> callback, final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		// Captured so that each reply can tell whether a refresh started after it was sent.
		final int refreshCount = mRefreshCount;
		service.getYueList(Constant.userInfo.getUid() + "", mPage, PAGESIZE, new HttpCallback<GenEntity<YueList>>() {
			@Override
			public void success(GenEntity<YueList> t) {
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
				mMoreResults.add(t);
				result = t;
				callback.success(t);
			}

			@Override
			public void error(String message) {
				callback.error(message);
				// A failed load-more gives its page back so the next searchMore retries it; after
				// a refresh, mPage was already reset to 1, so it is left alone.
				if (isSearchMore && refreshCount == mRefreshCount) {
					mPage--;
				}
			}
		});
	}

	public ArrayList<YueItem> getAllList() {
		ArrayList<YueItem> list = new ArrayList<YueItem>();
		for (GenEntity<YueList> info : mMoreResults) {
			if (info.getReqdata().getList() != null) {
				list.addAll(info.getReqdata().getList());
			}
		}
		return list;
	}

	public boolean isLastPage() {
		return mPage >= getTotlePage();
	}

	public int getTotlePage() {
		return result == null ? 0 : result.getReqdata().getPageTotal();
	}

	public void clear() {
		mIsSearchMore = false;
		mMoreResults.clear();
		result = null;
	}
}
