/*
 * Runs a community search through PublicService and pages through its results, with the manager
 * itself serving as the request callback. searchSheQu starts a new search from a copy of the given
 * parameters. searchMoreSheQu writes the next page number into that copy and sends it again. Every
 * reply is appended to mMoreResults and handed to the callback passed last. A failed load-more
 * lowers the page number again.
 */
package cn.norranix.app.manager;

import android.content.Context;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.SheQuItem;
import cn.norranix.app.entity.SheQuList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShequListManager implements HttpCallback<GenEntity<SheQuList>> {
	private boolean mIsSearchMore = false;
	private PublicService mService;
	private Context mContext;
	/**
	 * 1-based page of the latest request; kept in step with the "page" entry of mSearchParams.
	 */
	private int page;
	private List<GenEntity<SheQuList>> mMoreResults;
	private HashMap<String, String> mSearchParams;
	/**
	 * Only the latest caller's callback is kept; earlier callers receive no later replies.
	 */
	private HttpCallback<GenEntity<SheQuList>> mCallback;
	private GenEntity<SheQuList> result;

	public ShequListManager(Context context) {
		mContext = context;
		mService = new PublicService(mContext);
		mSearchParams = new HashMap<String, String>();
		mMoreResults = new ArrayList<GenEntity<SheQuList>>();
	}

	public void cancelRequest() {
		if (mService != null)
			mService.cancelRequest(mContext, true);
	}

	/**
	 * 查询社区列表
	 * 
	 * @param searchParams
	 * @param callback
	 */
	public void searchSheQu(HashMap<String, String> searchParams,
			HttpCallback<GenEntity<SheQuList>> callback) {
		if (searchParams != null) {
			// Only a non-load-more search replaces the parameters and restarts at page 1. A
			// load-more passes the stored map itself, so any other map starts a new search.
			if (searchParams != mSearchParams) {
				mIsSearchMore = false;
				mSearchParams = new HashMap<String, String>(searchParams);
				page = 1;
				if (mMoreResults.size() > 0) {
					mMoreResults.clear();
				}
			}
			mCallback = callback;
			// The stored map is a copy of the caller's, so searchMoreSheQu writes "page" only
			// into the copy.
			mService.getSheQuList(mSearchParams,this);
		} else {
			// A null map sends no request; the user sees a short toast instead.
			Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
		}
	}

	public void searchMoreSheQu(HttpCallback<GenEntity<SheQuList>> callback) {
		// Example: the first load-more finds no "page" key and asks for page 2 without checking
		// the total; later calls raise page and return without a request once it exceeds the
		// total.
		if (mSearchParams.containsKey("page")) {
			page++;
			if (getTotlePage() < page)
				return;
		} else {
			page = 2;
		}
		mSearchParams.put("page", String.valueOf(page));
		mIsSearchMore = true;
		this.searchSheQu(mSearchParams, callback);
	}

	/**
	 * 返回加载的所有列表
	 * 
	 * @return
	 */
	public ArrayList<SheQuItem> getAllList() {
		ArrayList<SheQuItem> list;
		if (mMoreResults.size() > 0) {
			list = new ArrayList<SheQuItem>();
			for (GenEntity<SheQuList> info : mMoreResults) {
				if (info.getReqdata()!=null&&info.getReqdata().getList() != null) {
					list.addAll(info.getReqdata().getList());
				}
			}
		} else {
			if (result != null && result.getReqdata() != null&&result.getReqdata().getList()!=null)
				list = result.getReqdata().getList();
			else
				list = new ArrayList<SheQuItem>();
		}
		return list;
	}

	/**
	 * 返回是否是最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage() {
		// With no reply held the total is 0, so this returns true for any page of 0 or more.
		return page >= getTotlePage();
	}

	/**
	 * 返回总页数
	 * 
	 * @return
	 */
	public int getTotlePage() {
		int totlePage = 0;
		if (result != null&&result.getReqdata()!=null) {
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
		return page;
	}

	/**
	 * 清楚缓存的数据
	 */
	public void clear() {
		mIsSearchMore = false;
		mMoreResults.clear();
		result = null;
	}

	@Override
	public void success(GenEntity<SheQuList> t) {
		// Appended whichever kind of request it answers; searchSheQu has already emptied the list
		// when a new search began.
		mMoreResults.add(t);
		result = t;
		if (mCallback != null)
			mCallback.success(t);
	}

	@Override
	public void error(String message) {
		if (mCallback != null)
			mCallback.error(message);
		// Uses the flag set by the most recent call, since one flag serves all requests.
		if (mIsSearchMore) {
			page--;
		}
	}

}
