/*
 * Loads the current user's collected items through PublicService by uid and page number, and keeps
 * the received pages for one merged list. Public getList refreshes from page 1 with the uid of
 * Constant.userInfo. searchMore reuses that uid while pageTotal from the latest response allows
 * another page. Reply handlers compare their captured refresh count with mRefreshCount, so a
 * load-more overtaken by a refresh changes neither the kept pages nor mPage.
 */
package cn.norranix.app.manager;

import android.content.Context;

import cn.norranix.app.entity.CollectItem;
import cn.norranix.app.entity.CollectList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.Constant;

import java.util.ArrayList;

public class CollectListManager {
    private Context mContext;
    private PublicService service;
    public static final int PAGESIZE = 10;
    private boolean mIsSearchMore = false;
    private ArrayList<GenEntity<CollectList>> mMoreResults;
    private  GenEntity<CollectList> result;
    private int mPage = 1;
    private int mRefreshCount = 0;
    /**
     * Cached by the public getList and reused by searchMore. It stays 0 until a user is known.
     */
    private int uid;
    public CollectListManager(Context context){
        this.mContext=context;
        service = new PublicService(mContext);
        mMoreResults=new ArrayList<GenEntity<CollectList>>();
    }

    public void getList(HttpCallback<GenEntity<CollectList>> callback){
    mIsSearchMore = false;
    mPage = 1;

        if( Constant.userInfo != null ){
            uid = Constant.userInfo.getUid();
        }

    getList(uid, callback, false);
}
    public void searchMore(HttpCallback<GenEntity<CollectList>> callback){
        if(getTotlePage()>=mPage+1){
            mPage++;
            getList(uid, callback, true);
        }
    }
    private void getList(int uid , final HttpCallback<GenEntity<CollectList>> callback, final boolean isSearchMore){
        mIsSearchMore = isSearchMore;
        if(!isSearchMore){
            mPage = 1;
            mRefreshCount++;
        }
        final int refreshCount = mRefreshCount;

        service.getCollectList( uid , mPage,  new HttpCallback<GenEntity<CollectList>>() {
            @Override
            public void success(GenEntity<CollectList> t) {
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
     * getReqdata() is read without a null check, so each kept response must carry reqdata. A null
     * ShouCangInfo only skips that page.
     */
    public ArrayList<CollectItem> getAllList(){
        ArrayList<CollectItem> list;
        if(mMoreResults.size()>0){
            list=new ArrayList<CollectItem>();
            for(GenEntity<CollectList> info: mMoreResults){

                if(info.getReqdata().getShouCangInfo()!=null )
                    list.addAll(info.getReqdata().getShouCangInfo());
            }
        }else{
            if(result!=null && result.getReqdata().getShouCangInfo()!=null ){
                list = result.getReqdata().getShouCangInfo();
            }else{
                list = new ArrayList<CollectItem>();
            }
        }

        return list;
    }

    /**
     * True before any response too, since the page total is then 0.
     */
    public boolean isLastPage(){
        return mPage >= getTotlePage();
    }

    /*
     * 总页数
     */
    public int getTotlePage(){
        // For example, pageTotal 4 at mPage 3 lets searchMore fetch page 4, and then isLastPage
        // becomes true.
        int total = 0;
        if (result != null ) {
            total = result.getReqdata().getPageTotal();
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
