/*
 * Drives the login screen's captcha button from a countdown value. Null means no countdown is
 * running, so the button shows its default label, is clickable and uses the accent color. Any
 * number is shown as seconds on a gray button that can't be clicked.
 */
package app.mine.ui.listener;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.activity.UserLoginActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class CaptchaCountdownObserver implements Observer<Integer> {

    public final UserLoginActivity activity;

    public CaptchaCountdownObserver(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer it) {
        if (it == null) {
            activity.getBinding().captchaText.setText(R.string.get_quth_code);
            TextView captchaView = activity.getBinding().captchaText;
            captchaView.setClickable(true);
            activity.getBinding().captchaText.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
        } else {
            TextView captchaView = activity.getBinding().captchaText;
            captchaView.setClickable(false);
            activity.getBinding().captchaText.setTextColor(Color.GRAY);
            TextView tvGetCaptcha = activity.getBinding().captchaText;
            // A value of 42, for example, shows "42 s", and the text is rebuilt on every emission.
            tvGetCaptcha.setText(it + " s");
        }
    }
}
