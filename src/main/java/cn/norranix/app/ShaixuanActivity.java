/*
 * Filter screen docked to the bottom edge, with three tabs, price and area ranges on two six-stop
 * seekbars, and a city label showing a picked PositionDetail. Starting values come from the
 * launching intent, and position types are requested through ApiClient when a network is
 * available. The city view opens PositionActivity with those types under request code 102. Done
 * writes every filter value back into the same intent and returns it with RESULT_OK, while restore
 * resets all values to the intent defaults without leaving. The tab index is 0-based here but
 * travels 1-based in the intent.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.norranix.app.entity.PositionDetail;
import cn.norranix.app.entity.PositionType;
import cn.norranix.app.net.ApiClient;
import cn.norranix.app.widget.MultiTouchSeekbar;

import java.util.ArrayList;

public class ShaixuanActivity extends BaseActivity implements OnClickListener {

    private TextView allTab;
    private TextView priceTab;
    private TextView areaTab;
    /**
     * Range values are stop indexes from 0 to 5, not amounts. priceText and areaText turn them
     * into labels, and 0 together with 5 means the full, unfiltered range.
     */
    int priceLeft = 0;
    int priceRight = 5;
    int areaLeft = 0;
    int areaRight = 5;
    private MultiTouchSeekbar priceSeekbar;
    private MultiTouchSeekbar areaSeekbar;
    private TextView cityText;
    private TextView priceMinText;
    private TextView priceMaxText;
    private TextView areaMinText;
    private TextView areaMaxText;
    private int shaixuanIndex = 0;
    ArrayList<PositionType> positionTypes;
    private PositionDetail selectedPosition = null;
    /**
     * Sent as the category argument of the position type request.
     */
    private String categoryId = "454";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shaixuan);
        getWindow().setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL);
        requestPositionTypes();
        // Filter values must be read before the seekbars are set up and the tab is selected, since
        // those steps use them. bindViews must also run before those steps, because they touch the
        // views it finds.
        loadFilterParams();
        bindViews();
        initPriceSeekbar();
        initAreaSeekbar();
        selectTab(shaixuanIndex);
    }

    private void loadFilterParams() {
        priceLeft = fromIntent.getIntExtra("price_left", 0);
        priceRight = fromIntent.getIntExtra("price_right", 5);
        areaLeft = fromIntent.getIntExtra("area_left", 0);
        areaRight = fromIntent.getIntExtra("area_right", 5);
        // The intent holds a 1-based index that defaults to 1, so a missing extra gives 0 here. An
        // extra of 0 would give -1, which selectTab treats like 0.
        shaixuanIndex = fromIntent.getIntExtra("shaixuanIndex", 1) - 1;
    }

    /**
     * Clears all three tabs, then selects one. An index outside -1 to 2 leaves no tab selected.
     */
    private void selectTab(int index) {
        allTab.setSelected(false);
        priceTab.setSelected(false);
        areaTab.setSelected(false);

        switch (index) {
            case -1:
            case 0:
                allTab.setSelected(true);
                break;
            case 1:
                priceTab.setSelected(true);
                break;
            case 2:
                areaTab.setSelected(true);
                break;
        }

    }

    /**
     * Maps stops 0 to 4 to amounts in steps of 500, from 0 up to 2000. Stop 5 gets a text label
     * instead of an amount, and any other stop gives null.
     */
    private String priceText(int pos) {
        String text = null;
        switch (pos) {
            case 0:
                text = "￥0";
                break;
            case 1:
                text = "￥500";
                break;
            case 2:
                text = "￥1000";
                break;
            case 3:
                text = "￥1500";
                break;
            case 4:
                text = "￥2000";
                break;
            case 5:
                text = "不限";
                break;
        }
        return text;
    }

    /**
     * Area stops are not evenly spaced: stops 0 to 4 give 0, 10, 15, 20 and 25 square metres. Stop
     * 5 gets a text label, and any other stop gives null.
     */
    private String areaText(int pos) {
        String text = null;
        switch (pos) {
            case 0:
                text = "0㎡";
                break;
            case 1:
                text = "10㎡";
                break;
            case 2:
                text = "15㎡";
                break;
            case 3:
                text = "20㎡";
                break;
            case 4:
                text = "25㎡";
                break;
            case 5:
                text = "不限";
                break;

        }
        return text;
    }

    private void requestPositionTypes() {
        // No request is made without a network. When one is made, its result is handled by
        // PositionTypeCallback.
        if (isNetworkConnectedAndNoShowText(this)) {
            new ApiClient(this).getPositionTypes(categoryId, new PositionTypeCallback(this));
        }
    }

    private void bindViews() {
        findViewById(R.id.shaixuan_back).setOnClickListener(this);
        findViewById(R.id.restore).setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
        findViewById(R.id.city).setOnClickListener(this);
        cityText = ((TextView) findViewById(R.id.city_name));
        priceTab = (TextView) findViewById(R.id.tab_price);
        areaTab = (TextView) findViewById(R.id.tab_area);
        allTab = ((TextView) findViewById(R.id.tab_all));
        priceMinText = (TextView) findViewById(R.id.price_min);
        priceMaxText = (TextView) findViewById(R.id.price_max);
        areaMinText = (TextView) findViewById(R.id.area_min);
        areaMaxText = (TextView) findViewById(R.id.area_max);

        priceTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        allTab.setOnClickListener(this);

        // If the caller passed a previously chosen position, it is restored and its name shown;
        // otherwise the city text from the layout stays.
        if (fromIntent.getSerializableExtra("currentPosition") != null) {
            selectedPosition = (PositionDetail)fromIntent.getSerializableExtra("currentPosition");
            cityText.setText(selectedPosition.getName());
        }

    }

    /**
     * The cursors are placed from the intent values and the labels are drawn before the change
     * listener is attached.
     */
    private void initPriceSeekbar() {
        priceSeekbar = (MultiTouchSeekbar) findViewById(R.id.seekbar_price);
        priceSeekbar.setCursorIndex(priceLeft, priceRight);
        updatePriceText();
        priceSeekbar.setOnCursorChangeListener(new PriceCursorListener(this));
    }

    private void initAreaSeekbar() {
        areaSeekbar = (MultiTouchSeekbar) findViewById(R.id.seekbar_area);
        areaSeekbar.setCursorIndex(areaLeft, areaRight);
        updateAreaText();
        areaSeekbar.setOnCursorChangeListener(new AreaCursorListener(this));
    }

    /**
     * Used after restore to move both seekbars back to the reset fields and redraw all four
     * labels.
     */
    private void refreshSeekbars() {
        priceSeekbar.setCursorIndex(priceLeft, priceRight);
        updatePriceText();
        areaSeekbar.setCursorIndex(areaLeft, areaRight);
        updateAreaText();
    }

    final void updatePriceText() {
        // The full range shows only the top label and leaves the minimum empty. A narrower range
        // shows both ends; for example, left 1 and right 3 show ￥500 and ￥1500.
        if (priceLeft == 0 && priceRight == 5) {
            priceMinText.setText("");
            priceMaxText.setText(priceText(priceRight));
        } else {
            priceMinText.setText(priceText(priceLeft));
            priceMaxText.setText(priceText(priceRight));
        }
    }

    final void updateAreaText() {
        // Same rule as for price. For example, left 2 and right 5 show 15㎡ and the top label.
        if (areaLeft == 0 && areaRight == 5) {
            areaMinText.setText("");
            areaMaxText.setText(areaText(areaRight));
        } else {
            areaMinText.setText(areaText(areaLeft));
            areaMaxText.setText(areaText(areaRight));

        }
    }

    /**
     * Only request 102 from the city picker is handled. On RESULT_OK the returned detailInfo
     * replaces selectedPosition and its name is shown; other codes and cancelled results keep the
     * current position.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        switch (requestCode) {
            case 102:
                if (resultCode == RESULT_OK) {
                    selectedPosition = (PositionDetail) result.getSerializableExtra("detailInfo");
                    cityText.setText(selectedPosition.getName());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shaixuan_back:
                goback();
                overridePendingTransition(0, R.anim.top_out);
                break;
            case R.id.done:
                // The values are written into fromIntent itself, so the caller gets its own intent
                // back with the filter overwritten. The tab index is stored plus one to match the
                // minus one in loadFilterParams.
                fromIntent.putExtra("price_left", priceLeft);
                fromIntent.putExtra("price_right", priceRight);
                fromIntent.putExtra("area_left", areaLeft);
                fromIntent.putExtra("area_right", areaRight);
                fromIntent.putExtra("shaixuanIndex", (shaixuanIndex + 1));
                fromIntent.putExtra("currentPosition", selectedPosition);
                gobackWithResult(RESULT_OK, fromIntent);
                overridePendingTransition(0, R.anim.top_out);
                break;
            case R.id.restore:
                // Resets the tab, position and both ranges to the same defaults loadFilterParams
                // uses when extras are missing, and stays on this screen.
                ShaixuanActivity.this.shaixuanIndex = 0;
                selectTab(shaixuanIndex);
                this.selectedPosition = null;
                cityText.setText("全城");
                priceLeft = 0;
                priceRight = 5;
                areaLeft = 0;
                areaRight = 5;
                refreshSeekbars();
                break;
            case R.id.tab_all:
                ShaixuanActivity.this.shaixuanIndex = 0;
                selectTab(shaixuanIndex);
                break;
            case R.id.tab_price:
                ShaixuanActivity.this.shaixuanIndex = 1;
                selectTab(shaixuanIndex);
                break;
            case R.id.tab_area:
                ShaixuanActivity.this.shaixuanIndex = 2;
                selectTab(shaixuanIndex);
                break;
            case R.id.city:
                // If positionTypes is still null, PositionActivity finds no positionType extra and
                // finishes at once.
                Intent detail = new Intent(this, PositionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("positionType", ShaixuanActivity.this.positionTypes);
                detail.putExtras(bundle);
                startActivityForResult(detail, 102);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                break;
        }
    }
}
