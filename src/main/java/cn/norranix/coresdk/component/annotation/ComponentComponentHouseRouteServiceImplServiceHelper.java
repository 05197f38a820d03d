/*
 * Pairs HouseListFragmentProvider with FragmentProvider under version "main" through a ServiceInfo
 * built afresh on each getService call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.house.component.FragmentProvider;
import app.house.component.HouseListFragmentProvider;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentComponentHouseRouteServiceImplServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        // This FragmentProvider is the app.house.component one; other helpers import same-named
        // types from other packages.
        providerList.add(FragmentProvider.class);
        return new ServiceInfo(HouseListFragmentProvider.class, "main", providerList);
    }
}
