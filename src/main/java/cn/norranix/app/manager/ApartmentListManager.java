/*
 * Loads apartment search results page by page through ApartmentListService and keeps every page it
 * receives, so the screen can show one merged list. The manager is itself the service callback.
 * success records the page and forwards it to the caller's callback, and error forwards the
 * message and undoes a page advance. searchMoreApartment writes the next page into the stored
 * params and then goes through searchApartment, which cancels any pending request before it sends
 * the new one.
 */
package cn.norranix.app.manager;

import android.content.Context;
import android.widget.Toast;

import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.ApartmentListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApartmentListManager implements HttpCallback<GenEntity<ApartmentList>> {
    private Context mContext;
    private ApartmentListService apmtListService;
    /**
     * Holds the very map the caller passed in, so the "page" entry that searchMoreApartment writes
     * also appears in the caller's map.
     */
    private HashMap<String, String> mSearchParams;
    /**
     * Turned on by the first load-more and turned off only by clear().
     */
    private boolean mIsSearchMore = false;
    /**
     * Every response received since the last reset, in arrival order. getAllList concatenates
     * them.
     */
    private List<GenEntity<ApartmentList>> mMoreResults;
    private GenEntity<ApartmentList> result;
    private HttpCallback<GenEntity<ApartmentList>> mCallback;
    private int page;

    public ApartmentListManager(Context context) {
        this.mContext = context;
        apmtListService = new ApartmentListService(mContext);
        mSearchParams = new HashMap<String, String>();
        mMoreResults = new ArrayList<GenEntity<ApartmentList>>();
    }

    public void cancelRequest() {
        if (apmtListService != null) {
            apmtListService.cancelRequest(mContext, true);//取消之前请求
        }
    }

    public void searchApartment(HashMap<String, String> params,
                                HttpCallback<GenEntity<ApartmentList>> callback) {
        if (params != null) {
            // Only a fresh search replaces the params, restarts at page 1 and drops the kept
            // pages. While mIsSearchMore is set, the stored params, page and pages stay as they
            // are.
            if (!mIsSearchMore) {
                this.mSearchParams = params;
                page = 1;
                if (mMoreResults.size() > 0) {
                    mMoreResults.clear();
                }
            }
            this.mCallback = callback;
            cancelRequest();//取消之前请求
            apmtListService.getApartmentlist(params, this);
        } else {
            Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
        }
    }

    public void searchMoreApartment(HttpCallback<GenEntity<ApartmentList>> callback) {
        // With no "page" entry yet, the first load-more jumps straight to page 2. Otherwise the
        // page is advanced and checked against page_count. For example, with page_count 3 and page
        // 3, page becomes 4, which is greater than 3, so it returns to 3 and no request is sent.
        if (mSearchParams.containsKey("page")) {
            page++;
            if (getTotlePage() < page) {
                page--;
                return;
            }
        } else {
            page = 2;
        }
        mSearchParams.put("page", page + "");
        mIsSearchMore = true;
        searchApartment(mSearchParams, callback);
    }

    /**
     * Builds a new list from all kept pages. With no pages kept, it returns the last result's own
     * list, or a new empty list when there is no usable result.
     */
    public ArrayList<ApartmentItem> getAllList() {
        ArrayList<ApartmentItem> list;

        if (mMoreResults.size() > 0) {
            list = new ArrayList<ApartmentItem>();
            for (GenEntity<ApartmentList> info : mMoreResults) {

                if(info.getReqdata()!=null && info.getReqdata().getList()!=null){
                    list.addAll(info.getReqdata().getList());
                }
            }
        } else {
            if(result!=null && result.getReqdata()!=null && result.getReqdata().getList()!=null){
                list = result.getReqdata().getList();
            }else{
                list = new ArrayList<ApartmentItem>();
            }

        }

        return list;
    }


    /**
     * Also true before any response arrives, because getTotlePage is then 0.
     */
    public boolean isLastPage() {
        return page >= getTotlePage();
    }

    public int getTotlePage() {
        int total = 0;
        if (result != null && result.getReqdata()!=null) {
            total = result.getReqdata().getPage_count();

        }
        return total;
    }

    public int getCurrentPage() {
        return page;
    }

    /**
     * Resets paging mode and drops the kept pages, but leaves page and mSearchParams unchanged.
     */
    public void clear() {
        mIsSearchMore = false;
        mMoreResults.clear();
        result = null;
    }

    @Override
    public void success(GenEntity<ApartmentList> t) {
        // Every response is kept and becomes the one whose page_count drives paging.
        mMoreResults.add(t);
        result = t;
        if (mCallback != null) {
            mCallback.success(t);
        }
    }

    @Override
    public void error(String msg) {
        if (mCallback != null) {
            mCallback.error(msg);
        }
        // A failed load-more lowers page again, so the next searchMoreApartment asks for the same
        // page. For example, page 2 fails and drops to 1, and the next call raises it back to 2.
        if (mIsSearchMore) {
            page--;
        }
    }
}
