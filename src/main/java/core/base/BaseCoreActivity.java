/*
 * Base activity that wraps subclass content in a status layout set up in onCreate, and can add a
 * toolbar above it in the window content root. It keeps the status layout's top margin equal to
 * the toolbar height. It passes objects between activities as Intent extras through putExtraData,
 * and hands results of request code 4112 to onResultOk. Back presses go first to visible
 * BaseCoreFragments, then to a two-press exit or the default handling. super.onCreate must run
 * before enableToolBar, getToolBar or setContentView, because they need statusLayout and
 * contentRoot.
 */
package core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.log.ActivityStack;
import app.log.DebugLog;
import app.status.StatusLayoutApi;

import cn.norranix.coresdk.R;
import cn.norranix.coresdk.fragment.BaseCoreFragment;
import cn.norranix.coresdk.widget.MultipleStatusLayout;
import cn.norranix.coresdk.widget.ToolBar;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 这是 ui 架构，可以作为核心基础，划分模块，只需要实现一些方法就能拓展功能；
 * 提供工具栏、多状态布局、双击退出以及生命周期日志。
 */
public abstract class BaseCoreActivity extends AppCompatActivity {

    //tool bar
    private ToolBar toolBar;
    /**
     * Set in onCreate; setContentView places subclass views inside it, and updateToolBarMargin
     * pushes it below the toolbar.
     */
    public StatusLayoutApi statusLayout;
    /**
     * The window's android.R.id.content view; the toolbar is added here beside the status layout,
     * and setContentView later clears this view's id.
     */
    public ViewGroup contentRoot;
    /**
     * When true the toolbar gets the primary color and pushes the status layout down; when false
     * it stays attached but transparent, with a zero margin.
     */
    public boolean toolBarEnabled;
    /**
     * Only dismissed in this class; dismissLoading does nothing while it is null.
     */
    public ProgressDialog loadingDialog;
    /**
     * Set by the first back press when doubleBackExit is on; ExitResetTask clears it one second
     * later, so only a second press inside that window exits.
     */
    public boolean backPressedOnce;

    /**
     * When true, back presses not consumed by a fragment go through the two-press exit instead of
     * the default back handling.
     */
    public boolean doubleBackExit;

    /**
     * Class name of the concrete subclass, used as the prefix of every lifecycle log line.
     */
    public final String simpleTag = getClass().getSimpleName();

    /**
     * Stores o under the key activity_transmit_data, the same key onActivityResult reads back; a
     * null o leaves the intent unchanged.
     */
    public static Intent putTransmitData(Object o, Intent intent) {
        if (o == null) { return intent; }
        return putExtraData("activity_transmit_data", o, intent);
    }

    /**
     * 传输一个对象到另一个 Activity，可接受多种类型
     *
     * @param key     键
     * @param data    目前只支持 Map，Bundle，Parcelable，Serializable
     */
    public static Intent putExtraData(String key, Object data, Intent intent) {
        // Branch order matters: a Bundle is merged as top-level extras and ignores key, Parcelable
        // is tested before Serializable, and Map is excluded from the Serializable branch so maps
        // reach the flattening branch.
        if (data == null) { return intent; }
        if (data instanceof Bundle) {
            intent.putExtras((Bundle) data);
        } else if (data instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) data);
        } else if (data instanceof Serializable && !(data instanceof Map)) {
            intent.putExtra(key, (Serializable) data);
        } else if (data instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) data;
            // Each entry recurses with its key's toString as the new key, so nested maps flatten
            // into one level; for example {a=1, b={c=2}} gives extras a=1 and c=2, and entries
            // with null values are skipped.
            for (Map.Entry entry : map.entrySet()) {
                putExtraData(entry.getKey().toString(), entry.getValue(), intent);
            }
        } else {
            // Any other type, such as a plain object that is neither Parcelable nor Serializable,
            // throws instead of being dropped.
            throw new IllegalStateException("Cannot transmit this data");
        }
        return intent;
    }


    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tags the fragment with its simple class name, so another fragment of the same class is not
     * added while one is registered. executePendingTransactions applies the add before this method
     * returns.
     */
    public final void addFragment(int contentId, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            manager.beginTransaction()
                    .add(contentId, fragment, fragment.getClass().getSimpleName())
                    .commit();
            manager.executePendingTransactions();
        }
    }

    /**
     * Unlike addFragment, replaces whatever is in the container without a tag or duplicate check,
     * and also applies the change synchronously.
     */
    public final void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
        manager.executePendingTransactions();
    }

    /**
     * 显示短吐丝
     */
    public void showShortToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示长吐丝
     */
    public void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hook for subclasses. It receives the transmitted object, or else the whole extras Bundle,
     * which may be null, or null when the result intent is null.
     */
    public void onResultOk(Object transmitData) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4112 with RESULT_OK reaches onResultOk, and data may be null
        // here.
        if (requestCode == 4112 && resultCode == RESULT_OK) {
            Object transmitData = null;
            if (data != null && data.getExtras() != null) {
                transmitData = data.getExtras().get("activity_transmit_data");
            }
            // Falls back to all extras when putTransmitData stored nothing, for example when the
            // result was put as a Bundle or a flattened Map.
            if (transmitData == null && data != null) {
                transmitData = data.getExtras();
            }
            onResultOk(transmitData);
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments get the first chance. The first visible BaseCoreFragment whose
        // dispatchBackPressed returns true consumes the press.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof BaseCoreFragment) {
                if (((BaseCoreFragment) fragment).dispatchBackPressed()) {
                    // as long as one fragment handled back pressed, do nothing and return
                    return;
                }
            }
        }
        // Reached only when no fragment consumed the press.
        if (doubleBackExit) {
            if (backPressedOnce) {
                // A second press inside the one-second window calls exitApp.
                exitApp();
            } else {
                showShortToast(getString(R.string.exit_tips));
                backPressedOnce = true;
                // reset after interval
                new Handler().postDelayed(new ExitResetTask(this), 1000L);
            }
        } else {
            super.onBackPressed();
        }
    }

    public void exitApp() {
        // Overridable; by default it finishes every activity that ActivityStack tracks.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, because this class's setContentView redirects into
        // statusLayout, which does not exist yet.
        super.setContentView(R.layout.activity_base_core);
        contentRoot = findViewById(android.R.id.content);
        // The cast requires that view to be a MultipleStatusLayout; its retry clicks are forwarded
        // to onStatusRetry.
        statusLayout = (MultipleStatusLayout) findViewById(R.id.msl_content_base_activity);
        statusLayout.setOnMultipleStatusClickListener(this::onStatusRetry);
        DebugLog.log("StackTraceLog", simpleTag + " : onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("StackTraceLog", simpleTag + " : onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("StackTraceLog", simpleTag + " : onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        DebugLog.log("StackTraceLog", simpleTag + " : onRestart");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log("StackTraceLog", simpleTag + " : onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("StackTraceLog", simpleTag + " : onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if a view still has focus; any exception is printed and ignored
        // so the destroy log line still runs.
        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        DebugLog.log("StackTraceLog", simpleTag + " : onDestroy");
    }

    /**
     * 多状态布局的点击回调
     */
    public void onStatusRetry(int retryStatus) {
    }

    /**
     * Getting the toolbar also enables it, which gives it the primary color and a top margin on
     * the status layout.
     */
    public ToolBar getToolBar() {
        return enableToolBar(true);
    }

    public ToolBar enableToolBar(boolean enabled) {
        if (statusLayout == null || contentRoot == null) {
            throw new RuntimeException("enableToolBar must be called after super.onCreate");
        }
        toolBarEnabled = enabled;
        // The toolbar, its back item and its visibility listener are built once; later calls only
        // recolor it and recompute the margin.
        if (toolBar == null) {
            toolBar = new ToolBar(this, null);
            toolBar.setId(R.id.activity_tool_bar);
            // default nav icon
            ToolBar.ItemBuilder backItem = toolBar.createItem();
            backItem.withIcon(R.drawable.ic_back);
            // The back icon is 15dp converted to pixels with the system display metrics, for
            // example 45 px at density 3.0.
            backItem.iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F,
                    Resources.getSystem().getDisplayMetrics());
            backItem.clickListener = new BackClickListener(this);
            toolBar.addLeftViews(new View[]{backItem.build()});
            final ToolBarListener listener = new ToolBarListener(this);
            // Lets the status layout margin follow the toolbar whenever its visibility changes.
            toolBar.visibilityListeners.add(listener);
        }
        // Adds the toolbar only when it is not already a child, so repeated calls never attach it
        // twice.
        if (contentRoot.indexOfChild(toolBar) == -1) {
            contentRoot.addView(toolBar);
        }
        if (toolBarEnabled) {
            toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            toolBar.setBackgroundColor(Color.TRANSPARENT);
        }
        updateToolBarMargin();
        return toolBar;
    }

    /**
     * Sets the status layout's top margin to the toolbar's final height while the toolbar is
     * enabled and not GONE, otherwise to 0; an INVISIBLE toolbar still keeps its space.
     */
    public final void updateToolBarMargin() {
        if (toolBar == null) { return; }
        if (statusLayout instanceof View) {
            final ViewGroup.MarginLayoutParams layout =
                    (ViewGroup.MarginLayoutParams) ((View) statusLayout).getLayoutParams();
            if (toolBarEnabled && toolBar.getVisibility() != View.GONE) {
                layout.topMargin = toolBar.getFinalHeight();
            } else {
                layout.topMargin = 0;
            }
            ((View) statusLayout).setLayoutParams(layout);
        }
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        if (statusLayout != null && statusLayout instanceof ViewGroup) {
            setContentView(LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) statusLayout, false), null);
        }
    }

    @Override
    public final void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        // Moves the android.R.id.content id from the window root to statusLayout, so later lookups
        // of that id find the subclass container. Earlier content is removed, so each call
        // replaces the content rather than stacking on it.
        if (statusLayout != null && statusLayout instanceof ViewGroup) {
            ((ViewGroup) statusLayout).setId(android.R.id.content);
            contentRoot.setId(View.NO_ID);
            //先移除其他内容
            ((ViewGroup) statusLayout).removeAllViews();
            if (params != null) {
                ((ViewGroup) statusLayout).addView(view, params);
            } else {
                ((ViewGroup) statusLayout).addView(view);
            }
        }
    }
}
