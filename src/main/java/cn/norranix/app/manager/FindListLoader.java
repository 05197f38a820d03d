/*
 * Pages through one typed list from PublicService and keeps every item fetched since the last
 * reload. load resets to page 1 and replaces the kept items. loadMore asks for the next page and
 * appends it, unless the last reply was a short page. A failed loadMore steps the page back, so a
 * retry asks for the same page.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;

import java.util.ArrayList;

/**
 * Pages through one list of the discover page. A page shorter than PAGESIZE is the last one.
 */
class FindListLoader {
	static final int PAGESIZE = 10;
	private final PublicService service;
	private final String type;
	private int mPage = 1;
	/**
	 * Set only on success: a page with fewer than PAGESIZE items, such as 7 of 10, marks the end.
	 * load does not clear it until its reply arrives.
	 */
	private boolean mLastPage = false;
	private final ArrayList<NorranixFindItem> mAll = new ArrayList<NorranixFindItem>();

	FindListLoader(Context context, String type) {
		this.service = new PublicService(context);
		this.type = type;
	}

	public void load(HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> callback) {
		mPage = 1;
		request(callback, false);
	}

	public void loadMore(HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> callback) {
		if (mLastPage) {
			callback.error("没有更多了");
			return;
		}
		// The page moves forward before the request, so the service is asked for the new page. On
		// error it is stepped back.
		mPage++;
		request(callback, true);
	}

	private void request(final HttpCallback<GenEntity<ArrayList<NorranixFindItem>>> callback, final boolean more) {
		service.getFindList(type, mPage, PAGESIZE, new HttpCallback<GenEntity<ArrayList<NorranixFindItem>>>() {
			@Override
			public void success(GenEntity<ArrayList<NorranixFindItem>> t) {
				ArrayList<NorranixFindItem> page = t.getReqdata() == null ? new ArrayList<NorranixFindItem>() : t.getReqdata();
				// A reload replaces the kept items; a load-more appends to them. A null reqdata
				// counts as an empty, and so last, page.
				if (!more) mAll.clear();
				mAll.addAll(page);
				mLastPage = page.size() < PAGESIZE;
				callback.success(t);
			}

			@Override
			public void error(String msg) {
				if (more) mPage--;
				callback.error(msg);
			}
		});
	}

	/**
	 * Returns a copy, so callers can change their list without touching the loader's kept items.
	 */
	public ArrayList<NorranixFindItem> getAllList() {
		return new ArrayList<NorranixFindItem>(mAll);
	}

	public boolean isLastPage() {
		return mLastPage;
	}
}
