/*
 * Gives fragment-hosting activities the same shared behaviour as the plain base activity: a
 * title-less window, the cached application object and launching intent, a push-agent start,
 * analytics reporting on resume and pause, and helpers for navigation, a reusable progress dialog,
 * toasts, network checks and hiding the keyboard. Back presses go through goback, so subclasses
 * can change back handling in one place. It has no alert-dialog helpers, and it overrides
 * onActivityResult only to pass the call on to FragmentActivity.
 */
package cn.norranix.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.norranix.app.application.MyApplication;
import cn.norranix.app.util.NetworkUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Set in onCreate by casting getApplication(), so the application class has to be
     * MyApplication or onCreate throws ClassCastException.
     */
    protected MyApplication mApp;
    /**
     * Created by the first showProgressDialog call and reused after that; closing it only cancels
     * it, never clears the field.
     */
    protected ProgressDialog progressDialog = null;
    /**
     * The launching intent, captured in onCreate and handed back as result data by
     * gobackWithResult callers.
     */
    protected Intent fromIntent = null;
    protected Button loadButton = null;
    protected LinearLayout loadingLayout = null;
    private HashMap<String, Integer> map = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any content is set; subclasses keep this by calling super.onCreate
        // before their own setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mApp = (MyApplication) getApplication();
        PushAgent.getInstance(this).onAppStart();
        fromIntent = this.getIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records each foreground session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed and sent to goback, so FragmentActivity's own back handling never runs
        // for this key; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goback();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 启动一个新的activity
     *
     * @param intent of the new activity
     */
    public void startNewActivity(Intent intent) {
        startActivity(intent);
    }

    public void startNewActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * back to the parent activity
     */
    public void goback() {
        finish();
    }

    /**
     * 向父activity返回结果
     *
     * @param resultCode
     * @param intent
     */
    public void gobackWithResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }

    /**
     * The first call creates the dialog with the given context; later calls reuse it, ignore the
     * context, re-show it if hidden and replace the message.
     */
    public void showProgressDialog(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, null, message);
        } else if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setMessage(message);
        }
    }

    public void closeProgressDialog() {
        // No-op when no dialog exists or it is already hidden; the instance is kept for reuse.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    public void showToast(String text) {
        if (text != null)
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
                    .show();
    }

    /**
     * 判断当前网络是否正常
     *
     * @param context
     * @return
     */
    public boolean isNetworkConnected(Context context) {
        boolean result = false;
        // Shows the fixed no-connection toast and returns false when offline, so callers need no
        // message of their own.
        if (!NetworkUtil.isConnected(context)) {

            Toast.makeText(getApplicationContext(), "当前无网络连接，请检查一下吧！",
                    Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 抽取判断当前网络是否正常
     *
     * @param context
     * @return
     */
    public boolean isNetworkConnectedAndNoShowText(Context context) {
        // Silent variant of isNetworkConnected for callers that report the offline case
        // themselves.
        boolean result = false;
        if (NetworkUtil.isConnected(context)) {
            result = true;
        }
        return result;
    }

    public void hideInput() {
        // Acts only when a view has focus; any exception is caught and printed, so callers never
        // see it.
        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager ipm = (InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE);
                ipm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            System.out.println("hide input error");
        }
    }



    /**
     * Subclasses overriding this must still call super, because FragmentActivity relies on it to
     * route results to the fragments that started the requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
