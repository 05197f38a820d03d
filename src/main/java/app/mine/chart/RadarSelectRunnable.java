/*
 * Selects the chart vertex at a stored index and redraws the chart.
 */
package app.mine.chart;

import cn.norranix.app.mine.ui.view.RadarChart;

public final class RadarSelectRunnable implements Runnable {
   public final RadarChart chart;
   public final int index;

   @Override
   public final void run() {
      RadarChart chart = this.chart;
      // The vertex is looked up when run executes, so it reads vertices as they are at that
      // moment, not as they were at construction.
      chart.selectedVertex = chart.vertices.get(this.index);
      chart.invalidate();
   }

   public RadarSelectRunnable(RadarChart chart, int index) {
      this.chart = chart;
      this.index = index;
   }
}
