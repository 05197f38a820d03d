/*
 * Lists payment history through PayHistoryAdapter. initViews fills the list with ten identical
 * entries built in code. Item taps go to a PayItemClickListener holding this activity, and the
 * back button calls goback.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import cn.norranix.app.adapter.PayHistoryAdapter;
import cn.norranix.app.entity.PayHistoryItem;

import java.util.ArrayList;

public class HistoryPayListActivity extends BaseActivity implements
        OnClickListener {

    private ListView listView;
    private PayHistoryAdapter adapter;
    private ArrayList<PayHistoryItem> payItems;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView_pay);
        payItems = new ArrayList<PayHistoryItem>();
        // Each pass creates a new item with the same name, date, price and state values, giving
        // ten equal rows.
        for (int i = 0; i < 10; i++) {
            PayHistoryItem payItem = new PayHistoryItem();
            payItem.setPayName("电费");
            payItem.setPayTime("2015-6-1");
            payItem.setPrice("230");
            payItem.setState("交易成功");
            payItems.add(payItem);
        }

        listView.setOnItemClickListener(new PayItemClickListener(this));

        // The adapter receives the filled list, so all ten rows are present when it is attached.
        adapter = new PayHistoryAdapter(this, payItems);
        listView.setAdapter(adapter);

        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                goback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norranix_history_pay_list);
        // initViews must follow setContentView because it looks up views in that layout.
        initViews();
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
