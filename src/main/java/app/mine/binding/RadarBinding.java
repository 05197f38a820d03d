/*
 * bind resolves both children of a root the caller has inflated and passes them to the
 * constructor. The fields radarview and viewpager expose them, and getRoot returns the root. If
 * either child is absent, binding stops with a NullPointerException that names the missing id.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

/**
 * Binds a LinearLayout root that holds a RadarChart and a ViewPager.
 */
public final class RadarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final cn.norranix.app.mine.ui.view.RadarChart radarview;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  public RadarBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull cn.norranix.app.mine.ui.view.RadarChart radar,
      @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
    this.radarview = radar;
    this.viewpager = viewPager;
  }

  @androidx.annotation.NonNull
  public static RadarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // radarview is checked before viewpager, so when both are absent the message names radarview.
    missingId: {
      id = R.id.radarview;
      cn.norranix.app.mine.ui.view.RadarChart radarview = rootView.findViewById(id);
      if (radarview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      androidx.viewpager.widget.ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RadarBinding((android.widget.LinearLayout) rootView, radarview, viewpager);
    }
    // getResourceName throws Resources.NotFoundException itself if the failed id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
