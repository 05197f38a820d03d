package app.nav;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class BottomNavHelper {
   public y.l.a.o fragmentManager;
   public List<TabItem> tabs;
   public int containerId;
   public BottomNavigationView bottomNav;
   public BottomNavHelper.NavListener navListener;
   public TabSelectListener tabListener;

   public BottomNavHelper(y.l.a.o fragmentManager, int containerId, List<TabItem> tabs,
                          BottomNavigationView bottomNav, TabSelectListener tabListener) {
      this.fragmentManager = fragmentManager;
      this.tabs = tabs;
      this.bottomNav = bottomNav;
      this.navListener = new BottomNavHelper.NavListener();
      this.bottomNav.setOnNavigationItemSelectedListener(this.navListener);
      this.containerId = containerId;
      this.tabListener = tabListener;
      // The starting index is read reflectively from the view's private field named menuView.
      int selectedIndex = AppCompatDelegateImpl.i.a((BottomNavigationMenuView) ReflectUtils.getFieldValue(
            BottomNavigationView.class, this.bottomNav, "menuView"));
      this.selectTab(selectedIndex);
      // A null listener is allowed; otherwise it hears the starting index once.
      if (tabListener != null) {
         tabListener.onTabSelected(selectedIndex);
      }

   }

   /**
    * Every tab is visited on each call, and one transaction for all of them is committed at the
    * end.
    */
   public void selectTab(int selectedIndex) {
      y.l.a.a trans = new y.l.a.a(this.fragmentManager);

      for(int i = 0; i < this.tabs.size(); ++i) {
         Class<? extends Fragment> contentClass = this.tabs.get(i).fragmentClass;
         String tag = this.makeTag(contentClass, i);
         Fragment contentFs = this.fragmentManager.J(tag);
         // A missing fragment is created only when containerId is nonzero.
         boolean needCreate = contentFs == null && this.containerId != 0;
         if (needCreate) {
            contentFs = (Fragment) ReflectUtils.newInstance(contentClass, (Object[])null);
            trans.f(this.containerId, contentFs, tag, 1);
         }

         // an out-of-range index falls back to the last tab
         boolean showHide = this.tabs.size() > selectedIndex && i == selectedIndex ||
               this.tabs.size() <= selectedIndex && i == this.tabs.size() - 1;
         if (showHide) {
            trans.s(contentFs);
         } else {
            trans.n(contentFs);
         }
      }

      trans.e();
      this.fragmentManager.F();
   }

   /**
    * Example: HomeFragment at index 2 gives "HomeFragment:bottomnav:2"; tab order must stay stable
    * for existing fragments to be found again.
    */
   public final String makeTag(Class<? extends Fragment> mClass, int index) {
      StringBuilder builder = (new StringBuilder()).append(mClass.getSimpleName()).append(":bottomnav:");
      return builder.append(index).toString();
   }

   public class NavListener implements BottomNavigationView.d {
   }
}
