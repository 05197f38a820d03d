/*
 * Reports AppConfigImpl as a service under version "main", listing AppInfo as the sole type paired
 * with it; getService builds a new list and ServiceInfo on each call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.service.ServiceProvider;
import app.service.info.ServiceInfo;
import app.common.info.AppInfo;
import app.config.impl.AppConfigImpl;

@Keep
public class ComponentBuildServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(AppInfo.class);
        return new ServiceInfo(AppConfigImpl.class, "main", providerList);
    }
}
