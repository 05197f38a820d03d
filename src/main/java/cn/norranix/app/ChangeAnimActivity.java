/*
 * Shows a short transition screen with a caption, then after 600 ms runs ChangeAnimTask, which
 * holds this activity. The caption is the "word" extra, or a default label when that extra is
 * absent. The back key is swallowed while the screen is up.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.norranix.app.util.ViewUtils;

public class ChangeAnimActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_anim);

        if (fromIntent.getStringExtra("word") != null) {
            ViewUtils.setText(findViewById(R.id.anim_txt), fromIntent.getStringExtra("word"));
        } else {
            ViewUtils.setText(findViewById(R.id.anim_txt), "切换模式");
        }
        // The Handler is bound to the main thread's looper, so the task runs on the UI thread
        // after the delay.
        new Handler().postDelayed(new ChangeAnimTask(this), 600);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the transition can't be left early; all
            // other keys get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
