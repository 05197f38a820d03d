/*
 * Runnable that attaches a fresh BottomNavHelper to the main activity's bottom navigation. If a
 * helper is already stored in the view's tag, its fragments are removed and its references cleared
 * first. The new helper is built over the activity's fragment list and stored under the same tag
 * key, so running this again replaces the helper rather than adding a second. The tab listener
 * given to the helper changes the root view's top padding according to the selected tab.
 */
package app.launch.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.MainBinding;
import app.nav.BottomNavHelper;
import app.nav.TabSelectListener;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.activity.MainActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationSetup implements Runnable {

  public final MainActivity activity;

  @Override
  public final void run() {
    MainActivity mainActivity = activity;
    final MainBinding binding = mainActivity.getBinding();
    BottomNavigationView bottomNav = binding.bnvBottomNav;
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    List values = activity.getFragments();
    int fl_fragment_container = R.id.fl_fragment_container;
    final TabSelectListener tabSelectListener = new TabSelectListener() {

      @Override
      public void onTabSelected(int index) {
        MainActivity mainActivity2 = activity;
        MainBinding binding = mainActivity2.getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Tabs 0 to 3 get a top padding equal to the status bar height. Tab 4 gets 0, and any
        // other index leaves the padding as it is. Left, right and bottom padding are always kept.
        // For example, selecting index 4 moves the content up under the status bar.
        switch (index) {
          case 0:
          case 1:
          case 2:
          case 3:
            Resources resources = mainActivity2.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            int statusBarHeight = KotlinExpansionKt.getStatusBarHeight(resources);
            root.setPadding(root.getPaddingLeft(), statusBarHeight, root.getPaddingRight(),
                root.getPaddingBottom());
            return;
          case 4:
            root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(),
                root.getPaddingBottom());
            return;
        }
      }
    };
    // The same tag key is used to find the old helper and to store the new one.
    int navigationFragmentTag = cn.norranix.coresdk.utils.R.id.navigation_fragment;
    Object tag = bottomNav.getTag(navigationFragmentTag);
    if (tag instanceof BottomNavHelper) {
      BottomNavHelper bottomNavHelper = (BottomNavHelper) tag;
      // Tear down the helper previously attached to this view
      FragmentTransaction transaction = bottomNavHelper.fragmentManager.beginTransaction();
      for (int i = 0; i < bottomNavHelper.tabs.size(); i++) {
        Class fragmentClass = bottomNavHelper.tabs.get(i).fragmentClass;
        // Each fragment is looked up by the tag makeTag builds from its class and tab index.
        // Fragments that are not found are skipped.
        Fragment fragment = bottomNavHelper.fragmentManager.findFragmentByTag(bottomNavHelper.makeTag(fragmentClass, i));
        if (fragment != null) {
          transaction.remove(fragment);
        }
      }
      transaction.commit();
      // Runs the removal at once, so the old fragments are gone before the new helper is built
      // over the same container.
      bottomNavHelper.fragmentManager.executePendingTransactions();
      bottomNavHelper.fragmentManager = null;
      bottomNavHelper.tabs = null;
      // The listener is cleared while bottomNav is still set, because the next line drops that
      // reference.
      bottomNavHelper.bottomNav.setOnNavigationItemSelectedListener(null);
      bottomNavHelper.tabListener = null;
      bottomNavHelper.bottomNav = null;
    }
    BottomNavHelper bottomNavHelper2 = new BottomNavHelper(fragmentManager, fl_fragment_container,
        values, bottomNav, tabSelectListener);
    bottomNav.setTag(navigationFragmentTag, bottomNavHelper2);
  }

  public MainNavigationSetup(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
