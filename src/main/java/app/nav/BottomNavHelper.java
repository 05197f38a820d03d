/*
 * Keeps one fragment per bottom-navigation tab inside a container view, creates each fragment on
 * demand and shows only the selected one. The constructor registers NavListener, reads the view's
 * current selected position by reflection, applies that tab and reports it to the tab listener.
 * Later taps go through NavListener, which turns the tapped item into its menu index and repeats
 * the same select-and-report steps. Tab indices line up with both the order of the tabs list and
 * the order of the menu items.
 */
package app.nav;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class BottomNavHelper {
   public FragmentManager fragmentManager;
   public List<TabItem> tabs;
   public int containerId;
   public BottomNavigationView bottomNav;
   public BottomNavHelper.NavListener navListener;
   public TabSelectListener tabListener;

   public BottomNavHelper(FragmentManager fragmentManager, int containerId, List<TabItem> tabs,
                          BottomNavigationView bottomNav, TabSelectListener tabListener) {
      this.fragmentManager = fragmentManager;
      this.tabs = tabs;
      this.bottomNav = bottomNav;
      this.navListener = new BottomNavHelper.NavListener();
      this.bottomNav.setOnNavigationItemSelectedListener(this.navListener);
      this.containerId = containerId;
      this.tabListener = tabListener;
      // Reads the view's internal menuView field, then that object's selectedItemPosition field,
      // by reflection. The result is unboxed into the starting tab index.
      int selectedIndex = (Integer) ReflectUtils.getFieldValue(BottomNavigationMenuView.class,
            ReflectUtils.getFieldValue(BottomNavigationView.class, this.bottomNav, "menuView"), "selectedItemPosition");
      this.selectTab(selectedIndex);
      if (tabListener != null) {
         tabListener.onTabSelected(selectedIndex);
      }

   }

   /**
    * Runs a single transaction over every tab: each fragment is looked up by tag, added if it is
    * absent, then shown or hidden. Committing and then executing pending transactions applies the
    * changes before the method returns.
    */
   public void selectTab(int selectedIndex) {
      FragmentTransaction trans = this.fragmentManager.beginTransaction();

      for(int i = 0; i < this.tabs.size(); ++i) {
         Class<? extends Fragment> contentClass = this.tabs.get(i).fragmentClass;
         String tag = this.makeTag(contentClass, i);
         Fragment contentFs = this.fragmentManager.findFragmentByTag(tag);
         // A new fragment is added only when a nonzero container id exists. A fragment already
         // registered under its tag, for example after the activity is recreated, is reused
         // instead of being added a second time.
         boolean needCreate = contentFs == null && this.containerId != 0;
         if (needCreate) {
            contentFs = (Fragment) ReflectUtils.newInstance(contentClass, null);
            trans.add(this.containerId, contentFs, tag);
         }

         // an out-of-range index falls back to the last tab
         boolean showHide = this.tabs.size() > selectedIndex && i == selectedIndex ||
               this.tabs.size() <= selectedIndex && i == this.tabs.size() - 1;
         // For example, with 3 tabs and selectedIndex 5, only i = 2 is shown.
         if (showHide) {
            trans.show(contentFs);
         } else {
            trans.hide(contentFs);
         }
      }

      // commitAllowingStateLoss lets this run even after the state has been saved. The trade-off
      // is that the change may not survive a state restore.
      trans.commitAllowingStateLoss();
      this.fragmentManager.executePendingTransactions();
   }

   /**
    * The tag is the simple class name, then ":bottomnav:", then the index, for example
    * HomeFragment:bottomnav:0. Two tabs using the same class therefore still get distinct tags.
    */
   public final String makeTag(Class<? extends Fragment> mClass, int index) {
      StringBuilder builder = (new StringBuilder()).append(mClass.getSimpleName()).append(":bottomnav:");
      return builder.append(index).toString();
   }

   public class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
      /**
       * The tab index is the item's position in the menu.
       */
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
         Menu menu = bottomNav.getMenu();
         for (int i = 0; i < menu.size(); ++i) {
            // Items are matched by identity against the menu. An item that is not found changes
            // nothing, yet true is still returned, so the view marks it selected.
            if (menu.getItem(i) == item) {
               selectTab(i);
               if (tabListener != null) {
                  tabListener.onTabSelected(i);
               }
               break;
            }
         }
         return true;
      }
   }
}
