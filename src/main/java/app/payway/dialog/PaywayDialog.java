/*
 * Bottom-anchored dialog that lists pay methods as rows, each with a check box, and shows the
 * user's balance. Tapping a row clears every box, checks that row's box and records its code in
 * payType. Submit passes payType to payCallback and dismisses the dialog. payType, yueVisible and
 * haicardVisible are read in onCreate, so callers set them before the dialog is first shown.
 */
package app.payway.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.common.viewmodel.GlobalKt;

import cn.norranix.app.common.viewmodel.GlobalViewModel;
import cn.norranix.app.bellebex.R;

public class PaywayDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout layoutWeixin;
    public RelativeLayout layoutYue;
    public RelativeLayout layoutZhifubao;
    public RelativeLayout layoutYiwangtong;
    public CheckBox checkYue;
    public CheckBox checkWeixin;
    public CheckBox checkZhifubao;
    public CheckBox checkYiwangtong;
    public RelativeLayout layoutHaicard;
    public CheckBox checkHaicard;
    public Button submitButton;
    /**
     * Must be assigned before submit is tapped, because onClick calls it directly.
     */
    public PayCallback payCallback;
    // Selected pay method: 1 zhifubao, 2 weixin, 3 yue, 5 yiwangtong, 6 haicard
    public int payType = 1;
    /**
     * Read only in onCreate. Changing it after the first show does not hide or show the row.
     */
    public boolean yueVisible = true;
    public boolean haicardVisible = true;

    /**
     * Taken once at construction. It supplies the current user whose balance is shown.
     */
    public GlobalViewModel viewModel= GlobalKt.getGlobalViewModel();
    public Context context;

    public interface PayCallback {
        void onPay(int payType);
    }

    public PaywayDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Resets all five boxes so that at most one ends up checked. The boxes exist only after
     * onCreate has bound them.
     */
    public final void clearChecks() {
        checkYue.setChecked(false);
        checkWeixin.setChecked(false);
        checkZhifubao.setChecked(false);
        checkYiwangtong.setChecked(false);
        checkHaicard.setChecked(false);
    }

    /**
     * Clicks from ids not matched below leave payType and the boxes unchanged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_payway_yue) {
            clearChecks();
            checkYue.setChecked(true);
            payType = 3;
        } else if (id == R.id.layout_payway_weixin) {
            clearChecks();
            checkWeixin.setChecked(true);
            payType = 2;
        } else if (id == R.id.layout_payway_zhifubao) {
            clearChecks();
            checkZhifubao.setChecked(true);
            payType = 1;
        } else if (id == R.id.layout_payway_yiwangtong) {
            clearChecks();
            checkYiwangtong.setChecked(true);
            payType = 5;
        }else if (id == R.id.layout_payway_haicard) {
            clearChecks();
            checkHaicard.setChecked(true);
            payType = 6;
        } else if (id == R.id.btn_submit) {
            payCallback.onPay(payType);
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom edge and stretches it across the full width.
        getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_payway, null);
        layoutWeixin = rootView.findViewById(R.id.layout_payway_weixin);
        layoutYue = rootView.findViewById(R.id.layout_payway_yue);
        layoutHaicard = rootView.findViewById(R.id.layout_payway_haicard);
        layoutZhifubao = rootView.findViewById(R.id.layout_payway_zhifubao);
        layoutYiwangtong = rootView.findViewById(R.id.layout_payway_yiwangtong);
        checkWeixin = rootView.findViewById(R.id.img_pay_weixin);
        checkYue = rootView.findViewById(R.id.img_pay_yue);
        checkZhifubao = rootView.findViewById(R.id.img_pay_zhifubao);
        checkYiwangtong = rootView.findViewById(R.id.img_pay_yiwangtong);
        checkHaicard = rootView.findViewById(R.id.img_pay_haicard);
        submitButton = rootView.findViewById(R.id.btn_submit);
        // Hidden rows use GONE, so they take no space in the list.
        layoutYue.setVisibility(yueVisible ? View.VISIBLE : View.GONE);
        layoutHaicard.setVisibility(haicardVisible?View.VISIBLE:View.GONE);
        TextView huodong=rootView.findViewById(R.id.txt_huodong);
        huodong.setText("");

        layoutWeixin.setOnClickListener(this);
        layoutYue.setOnClickListener(this);
        layoutHaicard.setOnClickListener(this);
        layoutZhifubao.setOnClickListener(this);
        layoutYiwangtong.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Restores the box that matches the preset or previous payType. Any other code leaves
        // every box unchecked.
        clearChecks();
        if (payType == 3) checkYue.setChecked(true);
        if (payType == 1) checkZhifubao.setChecked(true);
        if (payType == 2) checkWeixin.setChecked(true);
        if (payType == 5) checkYiwangtong.setChecked(true);
        if (payType == 6) checkHaicard.setChecked(true);
        String yuestring =  "0";
        // Falls back to the "0" shown above when no user has been loaded into the live data.
        if (viewModel.getUserLiveData().getValue()!=null) yuestring = viewModel.getUserLiveData().getValue().getYue();
        TextView money=rootView.findViewById(R.id.txt_money);
        money.setText("¥"+ yuestring);
        // Set as content only after all lookups and listeners have been wired.
        setContentView(rootView);
    }

}
