/*
 * Turns a tap on a radar chart vertex into a page change. The vertex index is used directly as the
 * ViewPager page index, so the vertex order must match the page order.
 */
package app.mine.credit.click;

import android.graphics.PointF;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity;
import cn.norranix.app.mine.ui.view.RadarChart;

final public class RadarChartListener implements RadarChart.OnVertexDescClickListener {

    public final UserCreditDetailActivity activity;

    @Override
    public final void onVertexClick(RadarChart radarView, int index, PointF point) {
        ViewPager viewPager = activity.getBinding().viewpager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpager");
        // ViewPager clamps an index outside its range to the first or last page.
        viewPager.setCurrentItem(index);
    }

    public RadarChartListener(UserCreditDetailActivity activity) {
        this.activity = activity;
    }
}
