/*
 * Builds a direction URI from the coordinates and starts whichever activity can view it.
 * isAvailable checks that at least one installed activity resolves a URI of that form.
 */
package app.nav;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class BaiduMapNavigator extends MapNavigator {
   public BaiduMapNavigator(Context context, PlainBase plainBase) {
      super(context, null);
   }

   @Override
   public void navigate(double srcLat, double srcLon, double dstLat, double dstLon) {
      String srcAppName = "sampleapp";
      StringBuilder uriString = (new StringBuilder()).append("baidumap://map/direction?src=");
      String appName = srcAppName;
      // The src value is the app name twice, joined by "|", which gives src=sampleapp|sampleapp.
      StringBuilder baseUriString = (new StringBuilder()).append(appName).append("|").append(srcAppName);
      uriString.append(baseUriString.toString());
      // The origin is left out when either source coordinate is exactly 0.0. For example, (0.0,
      // 116.4) yields only destination=dstLat,dstLon.
      if (srcLat != 0.0D && srcLon != 0.0D) {
         uriString.append("&").append("origin=").append(srcLat).append(",").append(srcLon);
      }

      uriString.append("&").append("destination=").append(dstLat).append(",").append(dstLon);
      // No package is set here, unlike the package-bound navigator, so the system may hand the URI
      // to any activity that resolves it.
      Intent it = new Intent();
      it.setData(Uri.parse(uriString.toString()));
      // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
      it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.context.startActivity(it);
   }

   @Override
   public boolean isAvailable() {
      // This uses the same bare intent shape as navigate, so a non-empty result means navigate has
      // an activity to start.
      Intent it = new Intent();
      it.setData(Uri.parse("baidumap://map/direction"));
      List<ResolveInfo> allActivities = this.context.getPackageManager()
            .queryIntentActivities(it, 0);
      return allActivities != null && !allActivities.isEmpty();
   }

   @Override
   public String getAppName() {
      return "使用百度地图导航";
   }
}
