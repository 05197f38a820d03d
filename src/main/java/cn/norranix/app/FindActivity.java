/*
 * Shows two tabs, each with its own pull-to-refresh XListView fed by its own loader. onCreate
 * builds both loaders before initViews, because initViews starts loading both lists right away.
 * Tab clicks switch which list is visible and which tab is marked selected. Refresh, load-more and
 * item-click events go to listener objects built with this activity. The load callbacks are
 * constructed the same way, and finishFirstList and finishSecondList reset a list's refresh and
 * load-more state against its loader's last-page flag.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.norranix.app.adapter.FindListAdapter;
import cn.norranix.app.entity.NorranixFindItem;
import cn.norranix.app.manager.FirstListLoader;
import cn.norranix.app.manager.SecondListLoader;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class FindActivity extends BaseActivity implements OnClickListener {

    XListView firstList;
    XListView secondList;


    private TextView tabFirst, tabSecond;

    FirstListLoader firstLoader;
    SecondListLoader secondLoader;

    FindListAdapter adapter;

    ArrayList<NorranixFindItem> firstItems;
    ArrayList<NorranixFindItem> secondItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        // Both loaders must exist before initViews, which calls load on each of them.
        firstLoader = new FirstListLoader(this);
        secondLoader = new SecondListLoader(this);

        initViews();
    }

    private void initViews() {
        firstList = (XListView) findViewById(R.id.first_list);
        secondList = (XListView) findViewById(R.id.second_list);

        tabFirst = (TextView) findViewById(R.id.tab_first);
        tabSecond = (TextView) findViewById(R.id.tab_second);

        // Both gestures start enabled; the finish methods later turn load-more off once a loader
        // reports its last page.
        firstList.setPullLoadEnable(true);
        firstList.setPullRefreshEnable(true);

        secondList.setPullLoadEnable(true);
        secondList.setPullRefreshEnable(true);

        // The first tab starts selected; selectTab keeps tab selection and list visibility in step
        // from then on.
        tabFirst.setSelected(true);
        tabSecond.setSelected(false);

        loadFirstPage();
        requestSecondList();

        setListeners();
    }

    private void selectTab(View view) {
        // Any view other than the two tabs leaves visibility and selection unchanged.
        if (view.equals(tabFirst)) {
            firstList.setVisibility(View.VISIBLE);
            secondList.setVisibility(View.GONE);

            tabFirst.setSelected(true);
            tabSecond.setSelected(false);
        } else if (view.equals(tabSecond)) {
            firstList.setVisibility(View.GONE);
            secondList.setVisibility(View.VISIBLE);

            tabFirst.setSelected(false);
            tabSecond.setSelected(true);

        }
    }

    private void setListeners() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);

        firstList.setXListViewListener(new FindListRefreshListener(this));
        secondList.setXListViewListener(new SecondListRefreshListener(this));

        firstList.setOnItemClickListener(new FindItemClickListener(this));
        secondList.setOnItemClickListener(new SecondItemClickListener(this));
    }

    final void loadFirstPage() {
        firstLoader.load(new FirstListLoadCallback(this));
    }

    /**
     * Fetches through the loader's loadMore call, not load, with FirstListRefreshCallback as the
     * receiver.
     */
    final void refreshFirstList() {
        firstLoader.loadMore(new FirstListRefreshCallback(this));
    }

    final void requestSecondList() {
        secondLoader.load(new SecondListLoadCallback(this));
    }

    final void refreshSecondList() {
        secondLoader.loadMore(new SecondListRefreshCallback(this));
    }

    /**
     * Example: if the loader reports its last page, pull-up loading is disabled; otherwise it is
     * re-enabled. Both indicators are stopped whichever gesture started the request, and the
     * refresh-time label is set to "刚刚".
     */
    final void finishFirstList() {
        if (firstLoader.isLastPage()) {
            firstList.setPullLoadEnable(false);
        } else {
            firstList.setPullLoadEnable(true);
        }
        firstList.stopRefresh();
        firstList.stopLoadMore();
        firstList.setRefreshTime("刚刚");
    }

    /**
     * Same sequence as finishFirstList, applied to the second list and its loader.
     */
    final void finishSecondList() {
        if (secondLoader.isLastPage()) {
            secondList.setPullLoadEnable(false);
        } else {
            secondList.setPullLoadEnable(true);
        }
        secondList.stopRefresh();
        secondList.stopLoadMore();

        secondList.setRefreshTime("刚刚");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                goback();
                break;
            case R.id.tab_first:
                selectTab(tabFirst);
                break;
            case R.id.tab_second:
                selectTab(tabSecond);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
