/*
 * The base type for map-app navigators. It keeps the context used to query for activities and
 * start them. Its second constructor argument is not stored.
 */
package app.nav;

import android.content.Context;

public abstract class MapNavigator {
   public Context context;

   public MapNavigator(Context context, PlainBase initLater) {
      this.context = context;
   }

   public abstract void navigate(double srcLat, double srcLon, double dstLat, double dstLon);

   public abstract boolean isAvailable();

   public abstract String getAppName();
}
