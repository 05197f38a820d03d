/*
 * Drives the get-auth-code button on the phone auth screen from an observed countdown. While a
 * number is present, the button shows that number of seconds in a fixed grey color constant and
 * ignores clicks. Null brings back the default label, the accent color and clickability.
 */
package app.mine.ui.click.phone;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.activity.phone.UserPhoneAuthActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class UserPhoneAuthObserver implements Observer<Integer> {

    public final UserPhoneAuthActivity activity;

    /**
     * Example: 5 shows "5 s". Each new value rewrites the text, so the label tracks the count.
     */
    @Override
    public void onChanged(Integer integer) {
        if (integer == null) {
            activity.getBinding().getAuthButton.setText(R.string.get_quth_code);
            TextView tvGetAuth = activity.getBinding().getAuthButton;
            Intrinsics.checkNotNullExpressionValue(tvGetAuth, "binding.tvGetAuth");
            tvGetAuth.setClickable(true);
            activity.getBinding().getAuthButton.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
        } else {
            TextView tvGetAuth = activity.getBinding().getAuthButton;
            Intrinsics.checkNotNullExpressionValue(tvGetAuth, "binding.tvGetAuth");
            tvGetAuth.setClickable(false);
            activity.getBinding().getAuthButton.setTextColor(-7829368);
            TextView tvGetAuth2 = activity.getBinding().getAuthButton;
            Intrinsics.checkNotNullExpressionValue(tvGetAuth2, "binding.tvGetAuth");
            tvGetAuth2.setText(integer + " s");
        }
    }

    public UserPhoneAuthObserver(UserPhoneAuthActivity activity) {
        this.activity = activity;
    }
}
