/*
 * Wraps each subclass's content view inside an inflated status layout, can add a tool bar above
 * it, and routes back presses and activity results to overridable hooks. onCreateView inflates the
 * shared frame and keeps its status layout in multipleStatusView. onViewCreated then asks the
 * subclass for createContentView and adds the result to that layout at full size. enableToolBar
 * works only once the view exists, and updateContentMargin pushes the status layout down by the
 * tool bar height while the tool bar is enabled and not gone. The hidden flag is saved in
 * onSaveInstanceState and reapplied in onCreate, and the soft keyboard is hidden when the view is
 * destroyed or the fragment is hidden.
 */
package cn.norranix.coresdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.norranix.coresdk.R;
import cn.norranix.coresdk.widget.ToolBar;

import core.base.BaseCoreActivity;
import app.fragment.FragmentToolBarListener;
import app.log.DebugLog;
import app.status.StatusLayoutApi;

/**
 * 基础 Fragment，统一 ToolBar 与多状态容器。
 */
public abstract class BaseCoreFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;

    /**
     * Simple name of the runtime subclass, taken at construction and used as the prefix of every
     * lifecycle log line.
     */
    public final String className = getClass().getSimpleName();

    /**
     * getContext reads this as a fallback when the framework context is null.
     */
    public BaseCoreActivity hostActivity;
    /**
     * Holds whatever createContentView returned; while it is non-null, getView returns it instead
     * of the inflated frame.
     */
    public View contentView;
    public StatusLayoutApi multipleStatusView;
    public ToolBar toolBar;
    /**
     * Set only by enableToolBar and never cleared in this class; updateContentMargin applies the
     * top margin only while it is true.
     */
    public boolean toolBarEnabled;

    /**
     * onViewCreated calls this with the status layout as container and adds the returned view to
     * that layout, which throws if the view already has a parent. Returning null leaves the status
     * layout empty, and getView then returns the base frame.
     */
    public abstract View createContentView(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 是否拦截返回事件
     *
     * @return true 表示已拦截，默认 false
     */
    public boolean interceptBackPressed() {
        return false;
    }

    /**
     * 先交给可见的子 Fragment 处理返回事件，都未拦截时再由自身处理
     *
     * @return 是否已拦截
     */
    public final boolean dispatchBackPressed() {
        // Depth-first: each visible BaseCoreFragment child offers the event to its own children
        // before its own interceptBackPressed, and the first true stops the walk. For example, if
        // parent A has a visible child B whose hook returns true, A returns true without calling
        // its own hook.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment instanceof BaseCoreFragment && ((BaseCoreFragment) fragment).dispatchBackPressed()) {
                return true;
            }
        }
        return interceptBackPressed();
    }

    public void onStatusClick(int status) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.log("StackTraceLog", className + " : onCreateView");
        // The frame is inflated without attaching, because the fragment manager attaches the
        // returned view itself.
        View baseView = inflater.inflate(R.layout.fragment_base_core, container, false);
        multipleStatusView = (StatusLayoutApi) baseView.findViewById(R.id.msl_content_base_fragment);
        // Status clicks pass their status value to onStatusClick, which does nothing unless a
        // subclass overrides it.
        multipleStatusView.setOnMultipleStatusClickListener(this::onStatusClick);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so multipleStatusView is already set and becomes the
        // parent handed to the subclass.
        View resultView = createContentView(getContext(), LayoutInflater.from(getContext()), (ViewGroup) multipleStatusView, savedInstanceState);
        contentView = resultView;
        // A status layout that is not a ViewGroup skips adding the content.
        if (contentView != null && multipleStatusView instanceof ViewGroup) {
            ((ViewGroup) multipleStatusView).addView(resultView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        DebugLog.log("StackTraceLog", className + " : onViewCreated");
    }

    @NonNull
    @Override
    public Context getContext() {
        // hostActivity is set only in onActivityCreated, so this fallback is still null before
        // then, or when the host is not a BaseCoreActivity.
        return super.getContext() == null ? hostActivity : super.getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4113 with RESULT_OK is handled. The payload is the
        // activity_transmit_data extra if present, otherwise the whole extras Bundle, or null when
        // no Intent came back; onResultReceived is called in each of these cases. Other result
        // codes call nothing.
        if (requestCode == 4113) {
            if (resultCode == Activity.RESULT_OK) {
                Object value = null;
                if (data != null) {
                    //接收数据
                    value = data.getExtras() != null ? data.getExtras().get("activity_transmit_data") : null;
                    if (value == null) {
                        value = data.getExtras();
                    }
                }
                onResultReceived(value);
            }
        }
    }

    /**
     * 触发子类实现对返回数据的处理
     */
    public void onResultReceived(Object transmitData) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.log("StackTraceLog", className + " : onAttach");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.log("StackTraceLog", className + " : onActivityCreated");
        // If the host is not a BaseCoreActivity, hostActivity stays null.
        if (getActivity() != null && getActivity() instanceof BaseCoreActivity) {
            hostActivity = (BaseCoreActivity) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment is being recreated. The flag written in
        // onSaveInstanceState is reapplied through a show or hide transaction, so a fragment that
        // was hidden before recreation comes back hidden.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        DebugLog.log("StackTraceLog", className + " : onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("StackTraceLog", className + " : onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("StackTraceLog", className + " : onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("StackTraceLog", className + " : onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log("StackTraceLog", className + " : onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is dismissed as the view goes away, so it does not stay open over what
        // replaces it.
        hideSoftInput();
        DebugLog.log("StackTraceLog", className + " : onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("StackTraceLog", className + " : onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DebugLog.log("StackTraceLog", className + " : onDetach");
    }

    /**
     * 当fragment的状态发生变化时会回调
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.log("StackTraceLog", className + " : onHiddenChanged : " + hidden);
        // Only hiding dismisses the keyboard; becoming visible again just logs.
        if (hidden) {
            hideSoftInput();
        }
    }

    /**
     * 保存隐藏状态
     *
     * @param outState 保存容器
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back on recreation to restore visibility.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    /**
     * 启用ToolBar
     *
     * @return 启用后的ToolBar，子类可对其进行操作
     */
    public ToolBar enableToolBar() {
        // The tool bar must go into the root frame, so this checks super.getView rather than the
        // overridden getView, which would return the content view.
        if (super.getView() == null) {
            throw new RuntimeException("enableToolBar must be called after onCreateView or in onViewCreated");
        }
        ViewGroup container = (ViewGroup) super.getView();
        toolBarEnabled = true;
        // The tool bar is created once and reused. Repeated calls only re-add it if it was removed
        // from the frame, then refresh the margin.
        if (toolBar == null) {
            toolBar = new ToolBar(getContext(), null);
            toolBar.setId(R.id.fragment_tool_bar);
            FragmentToolBarListener changeListener = new FragmentToolBarListener(this);
            toolBar.visibilityListeners.add(changeListener);
        }
        if (container.indexOfChild(toolBar) == -1) {
            container.addView(toolBar);
        }
        updateContentMargin();
        return toolBar;
    }

    /**
     * 根据ToolBar显示的状态 更新内容视图的位置
     */
    public final void updateContentMargin() {
        if (toolBar == null) {
            return;
        }
        // The margin is set on the status layout so the content sits below the tool bar. For
        // example, an enabled, visible tool bar whose getFinalHeight is 56 gives a top margin of
        // 56. A GONE or disabled tool bar resets the margin to 0, while an INVISIBLE one keeps it.
        if (multipleStatusView instanceof View) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((View) multipleStatusView).getLayoutParams();
            if (toolBarEnabled && toolBar.getVisibility() != View.GONE) {
                marginLayoutParams.topMargin = toolBar.getFinalHeight();
            } else {
                marginLayoutParams.topMargin = 0;
            }
            ((View) multipleStatusView).setLayoutParams(marginLayoutParams);
        }
    }

    //region 功能组件

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Exceptions from the focus lookup or the input service are printed and swallowed, so
        // lifecycle callbacks that call this never fail because of it. Nothing happens when there
        // is no activity or no focused view.
        try {
            // 隐藏软键盘
            if (getActivity() != null) {
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前contentView 替换系统的getView
     *
     * @return contentView，为空时返回父类的视图
     */
    @Override
    @Nullable
    public View getView() {
        // After onViewCreated has stored a content view, callers get the subclass layout here
        // rather than the base frame that holds the status layout and tool bar.
        if (contentView != null) {
            return contentView;
        }
        return super.getView();
    }
//endregion

//region toast

    /**
     * 显示短时间的Toast消息
     *
     * @param msg 消息文本
     */
    public void showShortToast(String msg) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间的Toast消息
     *
     * @param msg 消息文本
     */
    public void showLongToast(String msg) {
        // Same empty check as showShortToast; only the duration differs.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
//endregion
}
