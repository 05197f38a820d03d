/*
 * Loads the cleaning list through PingFenService, PAGESIZE items per page, and keeps the received
 * pages for one merged list. Public getList refreshes from page 1. searchMore takes the caller's
 * current item count and asks for the next page unless that count shows the last page was reached.
 * The private getList raises mRefreshCount on every refresh, and the reply handlers compare it
 * with their captured value, so a load-more overtaken by a refresh leaves the pages and page
 * number alone.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.BaoJieEntity;
import cn.norranix.app.entity.BaoJieItem;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PingFenService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

public class BaoJieListManager {
    private Context mContext;
    private PingFenService service;
    /**
     * Sent as the request size and used by isLastPage to detect a short page.
     */
    public static final int PAGESIZE = 10;
    private boolean mIsSearchMore = false;
    private ArrayList<GenEntity<BaoJieEntity>> mMoreResults;
    private GenEntity<BaoJieEntity> result;
    private int mPage = 1;
    private int mRefreshCount = 0;

    public BaoJieListManager(Context context) {
        this.mContext = context;
        service = new PingFenService(mContext);
        mMoreResults = new ArrayList<GenEntity<BaoJieEntity>>();
    }

    public void getList(HttpCallback<GenEntity<BaoJieEntity>> callback) {
        mIsSearchMore = false;
        mPage = 1;

        getList(callback, false);
    }

    /**
     * currentSize is the number of items the caller already shows. For example, with 20 items the
     * page count is a multiple of PAGESIZE, so mPage goes from 2 to 3 and a request is sent.
     */
    public void searchMore(int currentSize, HttpCallback<GenEntity<BaoJieEntity>> callback) {
        if (!isLastPage(currentSize)) {
            mPage++;
            getList(callback, true);
        }
    }

    private void getList(final HttpCallback<GenEntity<BaoJieEntity>> callback,
                        final boolean isSearchMore) {
        mIsSearchMore = isSearchMore;
        if (!isSearchMore) {
            mPage = 1;
            mRefreshCount++;
        }
        final int refreshCount = mRefreshCount;


        // Constant.userInfo must be non-null here, because getUid is called on it.
        String uid = Constant.userInfo.getUid()+"";
        service.getBaoJieList( mPage, PAGESIZE,
                new HttpCallback<GenEntity<BaoJieEntity>>() {

                    @Override
                    public void success(GenEntity<BaoJieEntity> t) {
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
                        // The rollback is skipped when a refresh has started since, because that
                        // refresh already reset mPage to 1.
                        if (isSearchMore && refreshCount == mRefreshCount) {
                            mPage--;
                        }
                    }
                });


    }

    /**
     * Builds a new list from all kept pages. With none kept, it returns the last result's own list
     * or a new empty list.
     */
    public ArrayList<BaoJieItem> getAllList() {
        ArrayList<BaoJieItem> list;
        if (mMoreResults.size() > 0) {
            list = new ArrayList<BaoJieItem>();
            for (GenEntity<BaoJieEntity> info : mMoreResults) {

                if(info.getReqdata()!=null )
                    list.addAll(info.getReqdata().getList());
            }
        } else {
            if(result!=null && result.getReqdata()!=null ){
                list = result.getReqdata().getList();
            }else{
                list = new ArrayList<BaoJieItem>();
            }

        }

        return list;
    }

    /**
     * Judges by item count alone. For example, 23 % 10 = 3 gives true. A count of 0, or any exact
     * multiple of 10 such as 20, gives false, so one more page is requested.
     */
    public boolean isLastPage(int currentSize) {
        boolean flag = false;
        if (currentSize % PAGESIZE != 0) {// 当前已经最后页
            flag = true;
        }
        return flag;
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
