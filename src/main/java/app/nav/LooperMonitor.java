/*
 * Receives a Looper's message logging. The start of each dispatch schedules BlockMonitor's check
 * for 800 ms later, and its finish cancels it, so the check runs only when handling a message
 * takes longer than that.
 */
package app.nav;

import android.util.Printer;

public final class LooperMonitor implements Printer {
   @Override
   public void println(String x) {
      if (x.startsWith(">>>>> Dispatching")) {
         BlockMonitor.instance.handler.postDelayed(BlockMonitor.checkTask, 800L);
      }

      if (x.startsWith("<<<<< Finished")) {
         BlockMonitor.instance.handler.removeCallbacks(BlockMonitor.checkTask);
      }

   }
}
