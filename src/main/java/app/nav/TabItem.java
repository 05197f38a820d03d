/*
 * Names the Fragment class that one bottom tab instantiates for its content.
 */
package app.nav;

import androidx.fragment.app.Fragment;

public class TabItem {
   public Class<? extends Fragment> fragmentClass;

   public TabItem(Class<? extends Fragment> fragmentClass) {
      this.fragmentClass = fragmentClass;
   }
}
