package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.lease.const_.RouteKt;

import app.navigator.RouteManager;

@Keep
public class ComponentLeaseInitializatorInitializatorHelper {
    /**
     * Any Exception from registering generateLeaseRoute is printed and dropped, so this constructor never
     * throws one.
     */
    public ComponentLeaseInitializatorInitializatorHelper() {
        try {
            RouteManager.INSTANCE.addRouteMatcher(RouteKt.getGenerateLeaseRoute());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
