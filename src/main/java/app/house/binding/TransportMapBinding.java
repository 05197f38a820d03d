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

/**
 * Holds the views of a layout whose root is a ConstraintLayout. Every field is non-null once bind
 * returns.
 */
public final class TransportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalTabView transportationTab;

    @NonNull
    public final IndicatorView contentIndicator;

    @NonNull
    public final MultipleStatusView contentStatus;

    @NonNull
    public final MapView locationMap;

    @NonNull
    public final ViewPager2 contentPager;

    public TransportMapBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalTabView transportationTab,
            @NonNull IndicatorView contentIndicator, @NonNull MultipleStatusView contentStatus,
            @NonNull MapView locationMap, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
        this.transportationTab = transportationTab;
        this.contentIndicator = contentIndicator;
        this.contentStatus = contentStatus;
        this.locationMap = locationMap;
        this.contentPager = contentPager;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static TransportMapBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the last ID tried, so a break names the first view missing in lookup
        // order. Reordering these steps changes which ID is reported.
        missingId: {
            id = R.id.htv_transportation;
            HorizontalTabView transportationTab = rootView.findViewById(id);
            if (transportationTab == null) {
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
            MapView locationMap = rootView.findViewById(id);
            if (locationMap == null) {
                break missingId;
            }

            id = R.id.vpc_content;
            ViewPager2 contentPager = rootView.findViewById(id);
            if (contentPager == null) {
                break missingId;
            }

            // The cast runs only after all children are found, so a root of another type fails
            // with ClassCastException rather than the missing-view error.
            return new TransportMapBinding((ConstraintLayout) rootView, transportationTab, contentIndicator, contentStatus, locationMap, contentPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
