/*
 * Mirrors page changes back onto the radar chart. When a page is selected, the vertex with the
 * same index is marked selected, the reverse of the vertex-tap path.
 */
package app.mine.credit.click;

import androidx.viewpager.widget.ViewPager;

import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity;

final public class UserCreditPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final UserCreditDetailActivity activity;

    @Override
    public void onPageSelected(int position) {
        activity.getBinding().radarview.setVertexSelected(position);
    }

    public UserCreditPageListener(UserCreditDetailActivity activity) {
        this.activity = activity;
    }
}
