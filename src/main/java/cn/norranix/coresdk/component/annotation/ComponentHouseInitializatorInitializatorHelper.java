package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.house.const_.RouteKt;

import app.navigator.RouteManager;

@Keep
public class ComponentHouseInitializatorInitializatorHelper {
    /**
     * Any Exception from registering generateHouseRoute is printed and dropped, so this constructor never
     * throws one.
     */
    public ComponentHouseInitializatorInitializatorHelper() {
        try {
            RouteManager.INSTANCE.addRouteMatcher(RouteKt.getGenerateHouseRoute());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
