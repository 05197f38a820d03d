package app.nav;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * Logs the main thread's stack when a message takes longer than LooperMonitor allows.
 */
public final class BlockMonitor {
   public static final BlockMonitor instance = new BlockMonitor();

   /**
    * Runs on the monitor's own thread, so it still runs while the main thread is blocked.
    */
   public static final Runnable checkTask = new Runnable() {
      @Override
      public void run() {
         StringBuilder builder = new StringBuilder();
         for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            builder.append(element).append('\n');
         }
         Log.e("BlockMonitor", builder.toString());
      }
   };

   public final Handler handler;

   private BlockMonitor() {
      HandlerThread thread = new HandlerThread("BlockMonitor");
      thread.start();
      this.handler = new Handler(thread.getLooper());
   }
}
