/*
 * Asks an external map app to plan a route by starting a VIEW intent that is bound to one package
 * and carries the coordinates in a route URI. isAvailable runs the same intent shape, without
 * coordinates, through the package manager.
 */
package app.nav;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class AmapNavigator extends MapNavigator {

   public AmapNavigator(Context context, PlainBase plainBase) {
      super(context, null);
   }

   /**
    * An origin goes into the URI only when both source coordinates are nonzero. For example,
    * srcLat 0.0 with srcLon 116.4 leaves out slat and slon, and the URI then carries only dlat and
    * dlon.
    */
   @Override
   public void navigate(double srcLat, double srcLon, double dstLat, double dstLon) {
      Intent it = new Intent();
      it.setAction("android.intent.action.VIEW");
      it.addCategory("android.intent.category.DEFAULT");
      it.setPackage("com.autonavi.minimap");
      String pkgName = "sampleapp";
      StringBuilder uriString = new StringBuilder("amapuri://route/plan/?")
            .append("&sourceApplication=" + pkgName);
      if (srcLat != 0.0 && srcLon != 0.0) {
         uriString.append("&slat=").append(srcLat).append("&slon=").append(srcLon);
      }

      uriString.append("&dlat=").append(dstLat).append("&dlon=").append(dstLon)
            .append("&dev=" + 0).append("&t=" + 0);
      it.setData(Uri.parse(uriString.toString()));
      // The context may not be an Activity, and Android refuses to start an activity from a
      // non-Activity context unless this flag is set.
      it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // If nothing resolves the intent, startActivity throws ActivityNotFoundException.
      // isAvailable runs the matching query beforehand.
      this.context.startActivity(it);
   }

   @Override
   public boolean isAvailable() {
      Intent it = new Intent();
      it.setAction("android.intent.action.VIEW");
      it.addCategory("android.intent.category.DEFAULT");
      it.setPackage("com.autonavi.minimap");
      it.setData(Uri.parse("amapuri://route/plan/"));
      // With flags 0 this lists the matching activities. A null or empty result means the target
      // package is missing or cannot open this URI.
      List<ResolveInfo> allActivities = context.getPackageManager().queryIntentActivities(it, 0);
      return allActivities != null && !allActivities.isEmpty();
   }

   @Override
   public String getAppName() {
      return "使用高德地图导航";
   }
}
