/*
 * Binds a layout rooted at a LinearLayout that holds a HorizontalTabView and a ViewPager. bind
 * finds both by id, throws a NullPointerException naming the first missing id, and the constructor
 * exposes both as public fields beside getRoot.
 */
package app.mine.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;

public final class TabContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final HorizontalTabView tabView;

  public TabContentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalTabView tabView, @NonNull ViewPager contentPager) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before vp_content, so if both are absent the error names htv_tab.
      id = R.id.htv_tab;
      HorizontalTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TabContentBinding((LinearLayout) rootView, tabView, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
