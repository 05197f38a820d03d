/*
 * Base for objects exposed to page JavaScript, bound through its constructor to either a
 * WebActivity or a BaseWebFragment. The context, lifecycle and web view come from whichever host
 * is set, with the activity checked first. If neither is set, they fall back to the application
 * instance, a new LifecycleRegistry and null. The handler is tied to the main looper so subclasses
 * can post work onto the UI thread.
 */
package cn.norranix.coresdk.baseui.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cn.norranix.coresdk.baseui.activity.WebActivity;
import cn.norranix.coresdk.baseui.fragment.BaseWebFragment;

import java.io.Serializable;

import core.app.CoreApplication;

public abstract class BaseJsInterface implements Serializable, LifecycleOwner {
    public Handler mHandler;
    public WebActivity mActivity;
    public BaseWebFragment mFragment;

    /**
     * BaseWebFragment creates instances through this constructor by reflection, so subclasses used
     * as global entries in fragments need a matching one.
     */
    public BaseJsInterface(BaseWebFragment fragment) {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mFragment = fragment;
    }

    public BaseJsInterface(WebActivity activity) {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mActivity = activity;
    }

    public Context getContext() {
        if (mActivity != null)
            return mActivity;
        if (mFragment != null)
            return mFragment.getActivity();
        return CoreApplication.instance;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        if (mActivity != null)
            return mActivity.getLifecycle();
        if (mFragment != null)
            return mFragment.getLifecycle();
        // A new registry is built on each call, so observers added to it are not kept across
        // calls.
        return new LifecycleRegistry(this);
    }

    @Nullable
    public WebView getWebView() {
        if (mActivity != null) {
            return mActivity.webView;
        }
        if (mFragment != null) {
            return mFragment.webView;
        }
        return null;
    }
}
