/*
 * Binds a screen that combines a Baidu map SDK MapView, a tab row, a status container, a page
 * indicator and a ViewPager2 under one ConstraintLayout root. bind looks up htv_transportation,
 * indicator_content, msv_content, mv_location and vpc_content in that order and throws a
 * NullPointerException naming the first one that is absent. When all five exist, each is stored in
 * a public final field and the root is returned from getRoot.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.widgets.IndicatorView;

import com.baidu.mapapi.map.MapView;

public final class TransportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalTabView htvTransportation;

    @NonNull
    public final IndicatorView contentIndicator;

    @NonNull
    public final MultipleStatusView contentStatus;

    @NonNull
    public final MapView mvLocation;

    @NonNull
    public final ViewPager2 vpcContent;

    public TransportMapBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalTabView htvTransportation,
            @NonNull IndicatorView contentIndicator, @NonNull MultipleStatusView contentStatus,
            @NonNull MapView mvLocation, @NonNull ViewPager2 vpcContent) {
    this.rootView = rootView;
        this.htvTransportation = htvTransportation;
        this.contentIndicator = contentIndicator;
        this.contentStatus = contentStatus;
        this.mvLocation = mvLocation;
        this.vpcContent = vpcContent;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static TransportMapBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.htv_transportation;
            HorizontalTabView htvTransportation = rootView.findViewById(id);
            if (htvTransportation == null) {
                break missingId;
            }

            id = R.id.indicator_content;
            IndicatorView contentIndicator = rootView.findViewById(id);
            if (contentIndicator == null) {
                break missingId;
            }

            id = R.id.msv_content;
            MultipleStatusView contentStatus = rootView.findViewById(id);
            if (contentStatus == null) {
                break missingId;
            }

            id = R.id.mv_location;
            // The MapView lookup comes after the tab, indicator and status views, so a layout
            // missing mv_location reports it only if those three all exist.
            MapView mvLocation = rootView.findViewById(id);
            if (mvLocation == null) {
                break missingId;
            }

            id = R.id.vpc_content;
            // vpc_content must be a ViewPager2; a view with that id of another class fails the
            // generic assignment with ClassCastException rather than breaking to the error path.
            ViewPager2 vpcContent = rootView.findViewById(id);
            if (vpcContent == null) {
                break missingId;
            }

            // Constructor arguments run in the same order as the lookups and fields, so each
            // reference lands in the field of the same name.
            return new TransportMapBinding((ConstraintLayout) rootView, htvTransportation, contentIndicator, contentStatus, mvLocation, vpcContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
