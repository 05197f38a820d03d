/*
 * Pairs ServiceHomeFragmentProvider with the app.service.home FragmentProvider under version
 * "main"; the class has no fields, and getService builds a fresh one-entry list and ServiceInfo on
 * each call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.service.home.FragmentProvider;
import app.service.home.ServiceHomeFragmentProvider;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentServiceRouteServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(FragmentProvider.class);
        return new ServiceInfo(ServiceHomeFragmentProvider.class, "main", providerList);
    }
}
