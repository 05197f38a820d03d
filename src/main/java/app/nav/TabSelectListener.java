/*
 * A callback that receives a bottom tab's index after that tab is selected.
 */
package app.nav;

public interface TabSelectListener {
   void onTabSelected(int index);
}
