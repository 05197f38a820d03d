/*
 * Loads the electricity fee records through DianBiaoService by page number and keeps the received
 * pages for one merged list. Public getList refreshes from page 1, and searchMore asks for the
 * next page only while pageTotal from the latest response allows it. The private getList raises
 * mRefreshCount on every refresh. The reply handlers compare it with their captured value, so a
 * load-more overtaken by a refresh neither alters the kept pages nor rolls back mPage.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.DianfeiItem;
import cn.norranix.app.entity.DianfeiList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.DianBiaoService;

import java.util.ArrayList;

public class DianfeiListManager {
    private Context mContext;
    private DianBiaoService service;
    public static final int PAGESIZE = 10;
    private boolean mIsSearchMore = false;
    private ArrayList<GenEntity<DianfeiList>> mMoreResults;
    private GenEntity<DianfeiList> result;
    private int mPage = 1;
    /**
     * Generation number of the current refresh. Load-more requests remember the value that was
     * current when they were sent.
     */
    private int mRefreshCount = 0;

    public DianfeiListManager(Context context) {
        this.mContext = context;
        service = new DianBiaoService(mContext);
        mMoreResults = new ArrayList<GenEntity<DianfeiList>>();
    }

    public void getList(HttpCallback<GenEntity<DianfeiList>> callback) {
        mIsSearchMore = false;
        mPage = 1;

        getList(callback, false);
    }

    public void searchMore(HttpCallback<GenEntity<DianfeiList>> callback) {
        // For example, with pageTotal 2 and mPage 1, the check 2 >= 2 passes and page 2 is
        // requested. After that the check fails and no request or callback follows.
        if (getTotlePage() >= mPage + 1) {
            mPage++;
            getList( callback, true);
        }
    }

    private void getList(final HttpCallback<GenEntity<DianfeiList>> callback,
                        final boolean isSearchMore) {
        mIsSearchMore = isSearchMore;
        if (!isSearchMore) {
            mPage = 1;
            mRefreshCount++;
        }
        final int refreshCount = mRefreshCount;

        service.getDianfeiList( mPage,  new HttpCallback<GenEntity<DianfeiList>>() {

                    @Override
                    public void success(GenEntity<DianfeiList> t) {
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
                        if (isSearchMore && refreshCount == mRefreshCount) {
                            // Only a failed load-more of the current refresh steps back, so the
                            // next searchMore retries the same page.
                            mPage--;
                        }
                    }
                });


    }

    /**
     * getReqdata() is read without a null check, so each kept response must carry reqdata. It
     * returns a new merged list, or the last result's own list when no pages are kept.
     */
    public ArrayList<DianfeiItem> getAllList() {
        ArrayList<DianfeiItem> list;
        if (mMoreResults.size() > 0) {
            list = new ArrayList<DianfeiItem>();
            for (GenEntity<DianfeiList> info : mMoreResults) {

                if(info.getReqdata().getList()!=null )
                    list.addAll(info.getReqdata().getList());
            }
        } else {
            if(result!=null && result.getReqdata().getList()!=null ){
                list = result.getReqdata().getList();
            }else{
                list = new ArrayList<DianfeiItem>();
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
     * Page total from the latest response. It requires that response's reqdata to be present.
     */
    public int getTotlePage() {
        int total = 0;
        if (result != null ) {
            total = result.getReqdata().getPageTotal();
        }
        return total;
    }

    public int getCurrentPage() {
        return mPage;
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
