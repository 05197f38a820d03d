package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.mine.const_.RouteKt;

import app.navigator.RouteManager;

@Keep
public class ComponentMineInitializatorInitializatorHelper {
    /**
     * Any Exception from registering generateMineRoute is printed and dropped, so this constructor
     * never throws one.
     */
    public ComponentMineInitializatorInitializatorHelper() {
        try {
            RouteManager.INSTANCE.addRouteMatcher(RouteKt.getGenerateMineRoute());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
