/*
 * Holds typed references to the children of a LinearLayout-rooted layout: five FrameLayout rows,
 * two TextViews and an ImageView that must exist but is not kept. bind finds each child by ID in a
 * fixed order and builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the view that bind
 * received.
 */
package app.mine.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.mine.R;

import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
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
     * The ImageView is accepted but not stored. It is a parameter only so that bind can require it
     * to exist.
     */
    public AboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTel, @NonNull FrameLayout flUser, @NonNull FrameLayout flWebsite, @NonNull FrameLayout flWx, @NonNull FrameLayout flYinsi, @NonNull ImageView ivLogo, @NonNull TextView tvVersion, @NonNull TextView tvWx) {
        this.rootView = rootView;
        this.flTel = flTel;
        this.flUser = flUser;
        this.flWebsite = flWebsite;
        this.flWx = flWx;
        this.flYinsi = flYinsi;
        this.tvVersion = tvVersion;
        this.tvWx = tvWx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout reference that bind passed to the constructor.
        return rootView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        // Set on the branch whose lookup returned null, so the single throw at the end can report
        // that ID.
        int id;
        // Lookups stop at the first null. If fl_website and tv_wx are both absent, fl_website is
        // checked first and is the one reported.
        FrameLayout flTel = view.findViewById(R.id.fl_tel);
        if (flTel != null) {
            FrameLayout flUser = view.findViewById(R.id.fl_user);
            if (flUser != null) {
                FrameLayout flWebsite = view.findViewById(R.id.fl_website);
                if (flWebsite != null) {
                    FrameLayout flWx = view.findViewById(R.id.fl_wx);
                    if (flWx != null) {
                        FrameLayout flYinsi = view.findViewById(R.id.fl_yinsi);
                        if (flYinsi != null) {
                            ImageView ivLogo = view.findViewById(R.id.iv_logo);
                            if (ivLogo != null) {
                                TextView tvVersion = view.findViewById(R.id.tv_version);
                                if (tvVersion != null) {
                                    TextView tvWx = view.findViewById(R.id.tv_wx);
                                    if (tvWx != null) {
                                        // The root is cast without a check, so a root that is not
                                        // a LinearLayout throws ClassCastException here, but only
                                        // after all eight children were found.
                                        return new AboutBinding((LinearLayout) view, flTel, flUser, flWebsite, flWx, flYinsi, ivLogo, tvVersion, tvWx);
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
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
