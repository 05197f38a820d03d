package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.service.const_.RouteKt;

import app.navigator.RouteManager;

@Keep
public class ComponentServiceInitializatorInitializatorHelper {
    /**
     * Any Exception from registering generateHouseRoute is printed and dropped, so this constructor
     * never throws one.
     */
    public ComponentServiceInitializatorInitializatorHelper() {
        try {
            RouteManager.INSTANCE.addRouteMatcher(RouteKt.getGenerateHouseRoute());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
