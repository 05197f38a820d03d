/*
 * Overlays this FrameLayout's own children with status views for loading, empty and error, plus an
 * optional layer view. Layout resources are read from styled attributes in the constructor and
 * fall back to the DEFAULT_* layouts. Each status view is inflated and added, hidden, the first
 * time a show method needs it. The show methods write a numeric code into status and then call
 * updateViews, which switches each existing view on or off by that code. Loading and layer views
 * fade using transDuration, while empty and error views switch instantly.
 */
package cn.norranix.coresdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norranix.coresdk.R;

import app.status.ReloadClickListener;
import app.status.StatusClickListener;
import app.status.StatusLayoutApi;

public class MultipleStatusLayout extends FrameLayout implements StatusLayoutApi {
    /**
     * Public and non-final, so these defaults can be reassigned; the constructor reads them only
     * when the matching attribute is absent.
     */
    public static int DEFAULT_LOADING_LAYOUT = R.layout.item_loading;
    public static int DEFAULT_EMPTY_LAYOUT = R.layout.item_empty;
    public static int DEFAULT_ERROR_LAYOUT = R.layout.item_error;
    /**
     * Each view stays null until first needed, and updateViews skips null views, so views that
     * were never inflated are unaffected.
     */
    public View loadingView, emptyView, errorView, layerView;
    /**
     * Resolved once in the constructor; layerLayoutRes is 0 when no layer layout is given, which
     * makes showContent build a plain View instead.
     */
    public int loadingLayoutRes, emptyLayoutRes, errorLayoutRes, layerLayoutRes;
    public OnStatusClickListener clickListener;
    /**
     * Last code written by a show method: 0 none, 2 empty, 1 for the method showing the loading
     * view, 3 for the error view; volatile lets getStatus on another thread see the latest write.
     */
    public volatile int status;
    /**
     * Duration in milliseconds applied to every animation built by createShowAnimation and
     * createHideAnimation.
     */
    public long transDuration = 300;

    public MultipleStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on so a theme attribute can also supply the layouts; the
        // TypedArray is recycled once the four reads are done.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusLayout, defStyleAttr, 0);
        loadingLayoutRes = ta.getResourceId(R.styleable.MultipleStatusLayout_msl_loading, DEFAULT_LOADING_LAYOUT);
        emptyLayoutRes = ta.getResourceId(R.styleable.MultipleStatusLayout_msl_empty, DEFAULT_EMPTY_LAYOUT);
        errorLayoutRes = ta.getResourceId(R.styleable.MultipleStatusLayout_msl_error, DEFAULT_ERROR_LAYOUT);
        // 0 acts as the no-resource marker that showContent tests.
        layerLayoutRes = ta.getResourceId(R.styleable.MultipleStatusLayout_msl_layer, 0);
        ta.recycle();
    }

    /**
     * 隐藏遮罩层
     */
    @Override
    public void showLoading() {
        // Fades out the layer only when it is visible; a missing or already hidden layer is left
        // alone, and status is not changed.
        if (layerView != null && layerView.getVisibility() == View.VISIBLE) {
            layerView.setVisibility(GONE);
            layerView.startAnimation(createHideAnimation());
        }
    }

    /**
     * 显示遮罩层
     */
    @Override
    public void showContent() {
        // Created on the first call: without a layer layout it is a bare View filling this layout,
        // otherwise the inflated layout with its own params.
        if (layerView == null) {
            // 创建遮罩层
            if (layerLayoutRes == 0) {
                layerView = new View(getContext());
                LayoutParams params =
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layerView.setLayoutParams(params);
            } else {
                layerView = LayoutInflater.from(getContext()).inflate(layerLayoutRes, this, false);
            }
            // Setting a click listener makes the layer clickable, so taps on it are consumed
            // instead of reaching the content underneath.
            layerView.setOnClickListener(new StatusClickListener(this));
            // Raised elevation draws the layer above the status views and content regardless of
            // child order.
            layerView.setTranslationZ(100);
            // Added hidden so the visibility check below also runs the fade-in on the very first
            // call.
            layerView.setVisibility(GONE);
            addView(layerView);
        }
        // Reapplied on every call, replacing any background the inflated layer layout defined.
        layerView.setBackgroundColor(0x80000000);
        if (layerView.getVisibility() == GONE) {
            layerView.setVisibility(VISIBLE);
            layerView.startAnimation(createShowAnimation());
        }
    }

    /**
     * 显示带默认提示的错误视图
     */
    @Override
    public void showEmpty() {
        // Goes through showMessage with a fixed string resource, so it displays the error view and
        // records status 3.
        showMessage(getContext().getString(R.string.msl_error_tips));
    }

    /**
     * 显示空视图
     */
    @Override
    public void showError() {
        // Inflates the empty view if needed, records 2 and lets updateViews show it while hiding
        // the others.
        ensureEmptyView();
        status = 2;
        updateViews(2);
    }

    public int getStatus() {
        return status;
    }

    /**
     * 显示加载中
     */
    @Override
    public void showNoNetwork() {
        // The tips text goes into the TextView that ensureLoadingView cached as a tag, and that
        // TextView is hidden when the resolved string is empty.
        String loadingTips = getContext().getString(R.string.msl_loading_tips);
        ensureLoadingView();
        // The tag holds whatever findViewById returned for tv_loading, so it is null when the
        // layout lacks that id and the text step is skipped.
        Object tag = loadingView.getTag(R.id.msl_loading_textview);
        if (tag instanceof TextView) {
            TextView textView = (TextView) tag;
            textView.setText(loadingTips);
            textView.setVisibility(TextUtils.isEmpty(loadingTips) ? View.GONE : View.VISIBLE);
        }
        status = 1;
        updateViews(1);
    }

    /**
     * 隐藏所有状态视图
     */
    @Override
    public void showCustom() {
        // Code 0 matches no branch in updateViews, so every existing loading, empty, error and
        // layer view is hidden, leaving only the regular content.
        status = 0;
        updateViews(0);
    }

    /**
     * 显示错误视图
     *
     * @param message 错误提示
     */
    @Override
    public void showMessage(CharSequence message) {
        // Inflation must come first so that the tag holding the message TextView exists.
        ensureErrorView();
        Object tag = errorView.getTag(R.id.msl_error_textview);
        if (tag != null && tag instanceof TextView) {
            ((TextView) tag).setText(message);
        }
        status = 3;
        updateViews(3);
    }

    /**
     * 确保emptyView被添加及初始化
     */
    public void ensureEmptyView() {
        if (emptyView == null) {
            // Inflating with attachToRoot false keeps the layout's own params; addView then places
            // the view last, above earlier children.
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutRes, this, false);
            emptyView.setOnClickListener(new ReloadClickListener(this));
            emptyView.setVisibility(GONE);
            addView(emptyView);
        }
    }

    /**
     * 确保errorView被添加及初始化
     */
    public void ensureErrorView() {
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(errorLayoutRes, this, false);
            // Reports code 3; the listener field is read at click time, so a listener set later
            // still receives the click.
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onStatusClick(3);
                    }
                }
            });
            // Caches the message TextView as a tag for showMessage; the tag is null when the
            // layout has no tv_error.
            errorView.setTag(R.id.msl_error_textview, errorView.findViewById(R.id.tv_error));
            errorView.setVisibility(GONE);
            addView(errorView);
        }
    }

    /**
     * 确保loadingView被添加及初始化
     */
    public void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(loadingLayoutRes, this, false);
            loadingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onStatusClick(1);
                    }
                }
            });
            loadingView.setTag(R.id.msl_loading_textview, loadingView.findViewById(R.id.tv_loading));
            loadingView.setVisibility(GONE);
            addView(loadingView);
        }
    }

    /**
     * 创建显示动画
     *
     * @return 显示动画
     */
    public Animation createShowAnimation() {
        // Loads the alpha_in resource and overrides its duration with the current transDuration.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
        animation.setDuration(transDuration);
        return animation;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 创建隐藏动画
     *
     * @return 隐藏动画
     */
    public Animation createHideAnimation() {
        // Loads alpha_out with the same duration override; callers set the view GONE before
        // starting it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        animation.setDuration(transDuration);
        return animation;
    }

    // 1 加载中, 2 空, 3 错误, 4 遮罩层
    public void updateViews(int newStatus) {
        if (loadingView != null) {
            if (newStatus == 1) {
                if (loadingView.getVisibility() == GONE) {
                    loadingView.setVisibility(VISIBLE);
                    loadingView.startAnimation(createShowAnimation());
                }
            } else {
                if (loadingView.getVisibility() == VISIBLE) {
                    loadingView.setVisibility(GONE);
                    loadingView.startAnimation(createHideAnimation());
                }
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(newStatus == 2 ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(newStatus == 3 ? VISIBLE : GONE);
        }
        if (layerView != null) {
            // 显示遮罩层
            if (newStatus == 4) {
                if (layerView.getVisibility() == GONE) {
                    layerView.setVisibility(VISIBLE);
                    layerView.startAnimation(createShowAnimation());
                }
            } else {
                if (layerView.getVisibility() == VISIBLE) {
                    layerView.setVisibility(GONE);
                    layerView.startAnimation(createHideAnimation());
                }
            }
        }
    }

    /**
     * 监听器
     */
    @Override
    public void setOnMultipleStatusClickListener(OnStatusClickListener listener) {
        // Only stored here; the loading and error click handlers read it when a click happens.
        this.clickListener = listener;
    }

    /**
     * The Long is unboxed on assignment, so a null argument throws NullPointerException; only
     * animations created after the call use the new value.
     */
    public void setTransDuration(Long time) {
        this.transDuration = time;
    }
}
