/*
 * Pages through the signed-in user's complaints via PassportService, keyed by the uid in
 * Constant.userInfo, and keeps every item fetched since the last refresh. getList starts again at
 * page 1; searchMore fetches the next page unless the last one was short, and does nothing at all,
 * calling no callback, once it was. A refresh counter tags each request, so replies to load-more
 * requests made before a newer refresh leave the page number and the kept list alone.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

/**
 * Pages through the signed-in user's complaints. The answer has no page count, so a page
 * shorter than PAGESIZE is the last one.
 */
public class TouSuListManager {
	public static final int PAGESIZE = 10;
	private PassportService service;
	private int mPage = 1;
	/**
	 * Bumped on each refresh. Example: a refresh sets it to 1, a page-2 load-more is sent, and
	 * another refresh sets it to 2. When the page-2 reply then arrives with its captured 1, it is
	 * not merged.
	 */
	private int mRefreshCount = 0;
	private boolean mIsSearchMore = false;
	private boolean mLastPage = false;
	private ArrayList<TousuItem> mAll = new ArrayList<TousuItem>();

	public TouSuListManager(Context context) {
		service = new PassportService(context);
	}

	public void getList(final HttpCallback<GenEntity<ArrayList<TousuItem>>> callback) {
		getList(callback, false);
	}

	public void searchMore(final HttpCallback<GenEntity<ArrayList<TousuItem>>> callback) {
		if (!mLastPage) {
			mPage++;
			getList(callback, true);
		}
	}

	private void getList(final HttpCallback<GenEntity<ArrayList<TousuItem>>> callback, final boolean isSearchMore) {
		mIsSearchMore = isSearchMore;
		if (!isSearchMore) {
			mPage = 1;
			mRefreshCount++;
		}
		// Captured per request so the callbacks can tell whether a newer refresh has started since
		// this one was sent.
		final int refreshCount = mRefreshCount;
		service.getTousuList(Constant.userInfo.getUid() + "", mPage, PAGESIZE, new HttpCallback<GenEntity<ArrayList<TousuItem>>>() {
			@Override
			public void success(GenEntity<ArrayList<TousuItem>> t) {
				// A load-more reply from before the latest refresh leaves the kept pages untouched.
				if (isSearchMore && refreshCount != mRefreshCount) {
					if (callback != null) {
						callback.success(t);
					}
					return;
				}
				if (!isSearchMore) {
					mAll.clear();
				}
				ArrayList<TousuItem> page = t.getReqdata() == null ? new ArrayList<TousuItem>() : t.getReqdata();
				mAll.addAll(page);
				mLastPage = page.size() < PAGESIZE;
				callback.success(t);
			}

			@Override
			public void error(String message) {
				callback.error(message);
				// Only a current load-more undoes its page step. A stale one leaves mPage alone,
				// since the newer refresh has already reset it to 1.
				if (isSearchMore && refreshCount == mRefreshCount) {
					mPage--;
				}
			}
		});
	}

	public ArrayList<TousuItem> getAllList() {
		return new ArrayList<TousuItem>(mAll);
	}

	public boolean isLastPage() {
		return mLastPage;
	}

	/**
	 * The page number is left as it is, so the next getList resets it, while searchMore would
	 * continue from it.
	 */
	public void clear() {
		mIsSearchMore = false;
		mLastPage = false;
		mAll.clear();
	}
}
