package app.mine.ui.click.phone;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import b0.r.b.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

/**
 * Drives the get-code button from the countdown value the activity publishes.
 */
public final class BindPhoneAuthObserver<T> implements Observer<Integer> {

    public final BindPhoneActivity activity;

    @Override
    public void onChanged(Integer integer) {
        // Null means no countdown is running, so the label and accent color come back and the
        // button can be tapped again.
        if (integer == null) {
            activity.getBinding().tvGetAuth.setText(R.string.get_quth_code);
            TextView tvGetAuth = activity.getBinding().tvGetAuth;
            Intrinsics.d(tvGetAuth, "binding.tvGetAuth");
            tvGetAuth.setClickable(true);
            activity.getBinding().tvGetAuth.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
        } else {
            TextView tvGetAuth = activity.getBinding().tvGetAuth;
            Intrinsics.d(tvGetAuth, "binding.tvGetAuth");
            tvGetAuth.setClickable(false);
            activity.getBinding().tvGetAuth.setTextColor(-7829368);
            TextView tvGetAuth2 = activity.getBinding().tvGetAuth;
            Intrinsics.d(tvGetAuth2, "binding.tvGetAuth");
            tvGetAuth2.setText(integer + " s");
        }
    }

    public BindPhoneAuthObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }
}
