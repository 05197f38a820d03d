package app.mine.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.mine.R;

import androidx.viewbinding.ViewBinding;

/**
 * This binding holds the About screen views that callers use. bind requires the root and logo as
 * well but does not keep them.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flTel;
    @NonNull
    public final FrameLayout flUser;
    @NonNull
    public final FrameLayout flWebsite;
    @NonNull
    public final FrameLayout flWx;
    @NonNull
    public final FrameLayout flYinsi;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvWx;


    /**
     * The root LinearLayout and the ImageView are accepted but not stored. They are parameters
     * only so that bind can require them to exist.
     */
    public AboutBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.flTel = frameLayout;
        this.flUser = frameLayout2;
        this.flWebsite = frameLayout3;
        this.flWx = frameLayout4;
        this.flYinsi = frameLayout5;
        this.tvVersion = textView;
        this.tvWx = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        // Views are checked in a fixed order, and only the first missing one is reported. Views
        // after it are never looked up.
        int id;
        FrameLayout frameLayout = view.findViewById(R.id.fl_tel);
        if (frameLayout != null) {
            FrameLayout frameLayout2 = view.findViewById(R.id.fl_user);
            if (frameLayout2 != null) {
                FrameLayout frameLayout3 = view.findViewById(R.id.fl_website);
                if (frameLayout3 != null) {
                    FrameLayout frameLayout4 = view.findViewById(R.id.fl_wx);
                    if (frameLayout4 != null) {
                        FrameLayout frameLayout5 = view.findViewById(R.id.fl_yinsi);
                        if (frameLayout5 != null) {
                            ImageView imageView = view.findViewById(R.id.iv_logo);
                            if (imageView != null) {
                                TextView textView = view.findViewById(R.id.tv_version);
                                if (textView != null) {
                                    TextView textView2 = view.findViewById(R.id.tv_wx);
                                    if (textView2 != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is not a LinearLayout.
                                        return new AboutBinding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, imageView, textView, textView2);
                                    }
                                    id = R.id.tv_wx;
                                } else {
                                    id = R.id.tv_version;
                                }
                            } else {
                                id = R.id.iv_logo;
                            }
                        } else {
                            id = R.id.fl_yinsi;
                        }
                    } else {
                        id = R.id.fl_wx;
                    }
                } else {
                    id = R.id.fl_website;
                }
            } else {
                id = R.id.fl_user;
            }
        } else {
            id = R.id.fl_tel;
        }
        // This fails with the resource name of the missing view instead of returning a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
