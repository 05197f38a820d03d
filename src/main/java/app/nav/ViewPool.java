/*
 * Holds a context, a factory that builds views of type T from that context, and an initially empty
 * list meant for pooled views.
 */
package app.nav;

import android.content.Context;
import android.view.View;

import java.util.LinkedList;

public class ViewPool<T extends View> {
   public Context context;
   public LinkedList<T> pool;
   public ViewPool.Factory<T> factory;

   public ViewPool(Context context, ViewPool.Factory<T> factory) {
      this.pool = new LinkedList<>();
      this.context = context;
      this.factory = factory;
   }

   public interface Factory<T> {
      T create(Context context);
   }
}
