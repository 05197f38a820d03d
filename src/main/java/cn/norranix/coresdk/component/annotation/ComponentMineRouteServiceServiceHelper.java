/*
 * Pairs MineFragmentProvider with the app.mine.bridge FragmentProvider under version "main"; the
 * class has no fields, and getService builds a new one-entry list and ServiceInfo on each call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.mine.bridge.FragmentProvider;
import app.mine.bridge.MineFragmentProvider;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentMineRouteServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(FragmentProvider.class);
        return new ServiceInfo(MineFragmentProvider.class, "main", providerList);
    }
}
