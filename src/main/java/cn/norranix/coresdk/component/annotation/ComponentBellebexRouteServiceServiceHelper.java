/*
 * Declares, through getService, that BellebexHomeProvider is offered under version "main" with
 * HomeFragmentProvider as its one listed type; @Keep keeps the class from being stripped by code
 * shrinking.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.bellebex.home.HomeFragmentProvider;
import app.bellebex.home.BellebexHomeProvider;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentBellebexRouteServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        // A fresh one-entry list is built on every call and pairs BellebexHomeProvider with
        // HomeFragmentProvider.
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(HomeFragmentProvider.class);
        // The "main" here equals the ComponentService.version default.
        return new ServiceInfo(BellebexHomeProvider.class, "main", providerList);
    }
}
