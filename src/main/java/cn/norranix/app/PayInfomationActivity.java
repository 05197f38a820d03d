/*
 * Shows the layout_pay_info screen and wires only the back view, whose click calls goback from
 * BaseActivity.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

public class PayInfomationActivity extends BaseActivity implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_info);
        bindClickListener();
    }

    /**
     * This override and onRestart below only delegate to the superclass and add no behavior of
     * their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void bindClickListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            goback();
            break;
        }
    }

}
