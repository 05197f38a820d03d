/*
 * Shows a two-list picker: one list of position type names and one list of the details that belong
 * to a single type. Both lists come from the serializable positionType extra; nothing is fetched
 * here. init attaches both ListViews to their adapters, and loadData fills them through
 * refreshLists. returnResult sends a PositionDetail back under the detailInfo key with RESULT_OK,
 * and ShaixuanActivity reads that key for request code 102. The hardware back key also returns a
 * result, but the on-screen back view leaves through goback.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.norranix.app.adapter.PositionDetailAdapter;
import cn.norranix.app.adapter.PositionTypeAdapter;
import cn.norranix.app.entity.PositionDetail;
import cn.norranix.app.entity.PositionType;

import java.util.ArrayList;

public class PositionActivity extends BaseActivity implements OnClickListener {

    private ArrayList<String> typeNames;
    ArrayList<PositionType> positionTypes;
    ArrayList<PositionDetail> positionDetails;
    /**
     * Starts at 0, so the first refresh shows the first type's details. refreshLists ignores the
     * value when it is negative or not below the type count.
     */
    int selectedTypeIndex;
    /**
     * Starts at 0 and also serves as the scroll target. With that start, refreshLists updates the
     * detail list only when the selected type has at least one detail.
     */
    private int selectedDetailIndex;
    PositionTypeAdapter typeAdapter;
    PositionDetailAdapter detailAdapter;
    private PositionDetail selectedDetail = null;
    private ListView typeListView;
    private ListView detailListView;

    /**
     * Built when the field is initialised, before onCreate, and attached to the type list in init.
     */
    AdapterView.OnItemClickListener itemClickListener = new PositionTypeClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_position);
        init();
    }

    private void init() {
        // Without the positionType extra there is nothing to show, so the screen closes before any
        // view is looked up or any adapter is created.
        if (fromIntent.getSerializableExtra("positionType") == null) {
            finish();
            return;
        }

        typeListView = (ListView) findViewById(R.id.lv_type);
        detailListView = (ListView) findViewById(R.id.lv_detail);
        // refreshLists calls into both adapters and into detailListView, so all of them must exist
        // before loadData runs.
        typeAdapter = new PositionTypeAdapter(this);
        detailAdapter = new PositionDetailAdapter(this);
        typeListView.setAdapter(typeAdapter);
        detailListView.setAdapter(detailAdapter);
        typeListView.setOnItemClickListener(itemClickListener);
        loadData();
        bindListeners();
    }

    // Lets the list listeners hand back a chosen position
    static void deliverResult(PositionActivity activity, PositionDetail detail) {
        activity.returnResult(detail);
    }

    /**
     * Reuses the intent that started this activity, adds the detail under detailInfo and passes it
     * to gobackWithResult with RESULT_OK. A null detail is still put under the key.
     */
    private void returnResult(PositionDetail detail) {
        Intent i = getIntent();
        i.putExtra("detailInfo", detail);
        gobackWithResult(RESULT_OK, i);
    }

    private void loadData() {
        // The unchecked cast relies on the extra being the ArrayList<PositionType> that
        // ShaixuanActivity puts under this key.
        positionTypes = (ArrayList<PositionType>) fromIntent.getSerializableExtra("positionType");
        refreshLists();
        // Passes 0 to the type adapter and -1, an index that matches no row, to the detail
        // adapter. The loading indicator is hidden at once because the data came from the intent
        // without waiting.
        typeAdapter.setSelectedIndex(0);
        detailAdapter.setSelectedIndex(-1);
        findViewById(R.id.pb_position_loading).setVisibility(View.GONE);
    }

    /**
     * Rebuilds the name list on every call, clears and reuses positionDetails, then fills it from
     * the selected type. Example: with 3 types, selectedTypeIndex 0 and 4 details in the first
     * type, positionDetails holds 4 items. Because 4 > 0, the detail adapter gets them and the
     * list scrolls to row 0. If that type has no details, 0 > 0 fails and the detail adapter is
     * left as it was. The type adapter is updated either way.
     */
    private void refreshLists() {
        if (this.positionTypes == null) {
            return;
        }

        int size = this.positionTypes.size();

        typeNames = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            typeNames.add(this.positionTypes.get(i).getName());
        }

        if (positionDetails != null) {
            positionDetails.clear();
        } else {
            positionDetails = new ArrayList<PositionDetail>();
        }
        if (selectedTypeIndex >= 0 && size > selectedTypeIndex) {
            positionDetails.addAll(this.positionTypes.get(selectedTypeIndex).getData());
        }
        if (positionDetails.size() > selectedDetailIndex) {
            detailAdapter.setData(positionDetails);
            detailListView.setSelection(selectedDetailIndex);
        }

        typeAdapter.setData(typeNames);
    }

    private void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        detailListView.setOnItemClickListener(new PositionDetailClickListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            goback();
            break;
        }
    }

    /**
     * The back key answers with selectedDetail instead of closing plainly, so the caller gets
     * RESULT_OK. Returning true stops the default back handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult(selectedDetail);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
