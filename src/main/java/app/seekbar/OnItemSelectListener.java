/*
 * Callback that receives the position and string of a tapped list row.
 */
package app.seekbar;

public interface OnItemSelectListener {
    void onItemSelected(int position, String item);
}
