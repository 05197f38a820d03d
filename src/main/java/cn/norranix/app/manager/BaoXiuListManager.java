/*
 * Loads the current user's repair requests through PassportService, PAGESIZE per page, and keeps
 * the received pages for one merged list. Each response's reqdata is itself the item list, and the
 * page total is estimated from how full the latest page is. Public getList refreshes from page 1
 * with the uid of Constant.userInfo. searchMore reuses that cached uid. Reply handlers compare
 * their captured refresh count with mRefreshCount, so a load-more overtaken by a refresh changes
 * neither the pages nor mPage.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

public class BaoXiuListManager {
    private Context mContext;
    private PassportService service;
    public static final int PAGESIZE = 10;
    private boolean mIsSearchMore = false;
    private ArrayList<GenEntity<ArrayList<BaoxiuItem>>> mMoreResults;
    private  GenEntity<ArrayList<BaoxiuItem>> result;
    private int mPage = 1;
    private int mRefreshCount = 0;
    /**
     * Cached by the public getList and reused by searchMore. It stays 0 until a user is known.
     */
    private int uid;
    public BaoXiuListManager(Context context){
        this.mContext=context;
        service = new PassportService(mContext);
        mMoreResults=new ArrayList<GenEntity<ArrayList<BaoxiuItem>>>();
    }

    public void getList(HttpCallback<GenEntity<ArrayList<BaoxiuItem>>> callback){
    mIsSearchMore = false;
    mPage = 1;

        // With no user logged in, the uid from the previous refresh (or 0) is sent.
        if( Constant.userInfo != null ){
            uid = Constant.userInfo.getUid();
        }

    getList(uid, callback, false);
}
    public void searchMore(HttpCallback<GenEntity<ArrayList<BaoxiuItem>>> callback){
        if(getTotlePage()>=mPage+1){
            mPage++;
            getList(uid, callback, true);
        }
    }
    private void getList(int uid , final HttpCallback<GenEntity<ArrayList<BaoxiuItem>>> callback, final boolean isSearchMore){
        mIsSearchMore = isSearchMore;
        if(!isSearchMore){
            mPage = 1;
            mRefreshCount++;
        }
        final int refreshCount = mRefreshCount;

        service.getBaoxiuList( uid , mPage, PAGESIZE, new HttpCallback<GenEntity<ArrayList<BaoxiuItem>>>() {
            @Override
            public void success(GenEntity<ArrayList<BaoxiuItem>> t) {
                // A first-page response replaces the kept pages. A paging response is appended to
                // them.
                // A load-more reply from before the latest refresh leaves the kept pages untouched.
                if(isSearchMore && refreshCount != mRefreshCount){
                    if (callback != null) {
                        callback.success(t);
                    }
                    return;
                }
                if(!isSearchMore){
                    mMoreResults.clear();
                }
                if (t != null) {
                    mMoreResults.add(t);
                }
                result=t;
                if (callback != null) {
                    callback.success(t);
                }
            }

            @Override
            public void error(String msg) {
                if (callback != null) {
                    callback.error(msg);
                }
                // The rollback is skipped when a refresh has started since, because that refresh
                // already reset mPage to 1.
                if(isSearchMore && refreshCount == mRefreshCount){
                    mPage--;
                }
            }
        });


    }


    /**
     * Concatenates the item lists of all kept pages into a new list. With none kept, it returns
     * the last result's list or a new empty list.
     */
    public ArrayList<BaoxiuItem> getAllList(){
        ArrayList<BaoxiuItem> list;
        if(mMoreResults.size()>0){
            list=new ArrayList<BaoxiuItem>();
            for(GenEntity<ArrayList<BaoxiuItem>> info: mMoreResults){

                if(info.getReqdata()!=null )
                    list.addAll(info.getReqdata());
            }
        }else{
            if(result!=null && result.getReqdata()!=null ){
                list = result.getReqdata();
            }else{
                list = new ArrayList<BaoxiuItem>();
            }
        }

        return list;
    }

    /**
     * With an estimated total, this becomes true once a page holds fewer than PAGESIZE items.
     */
    public boolean isLastPage(){
        return mPage >= getTotlePage();
    }

    /**
     * Estimated as mPage plus size / PAGESIZE. For example, at mPage 1 a full page of 10 gives 2,
     * so searchMore fetches page 2. A page of 7 gives 1 + 0 = 1, which stops paging. An empty page
     * gives 0.
     */
    public int getTotlePage(){
        int total = 0;
        if (result != null && result.getReqdata() != null) {
            int size = result.getReqdata().size();
            if (size != 0) {
                total = mPage + size / PAGESIZE;
            }

        }
        return total;
    }

    public int getCurrentPage(){
        return mPage;
    }

    /**
     * Drops the kept pages and the result but keeps mPage, uid and mRefreshCount.
     */
    public void clear() {
        mIsSearchMore = false;
        mMoreResults.clear();
        result = null;
    }

}
