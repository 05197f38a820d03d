package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.bellebex.const_.RouteKt;

import app.navigator.RouteManager;

@Keep
public class ComponentBellebexInitializatorInitializatorHelper {
    /**
     * Any Exception from registering the bellebex generateHouseRoute is printed and dropped, so this
     * constructor never throws one.
     */
    public ComponentBellebexInitializatorInitializatorHelper() {
        try {
            RouteManager.INSTANCE.addRouteMatcher(RouteKt.getGenerateHouseRoute());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
