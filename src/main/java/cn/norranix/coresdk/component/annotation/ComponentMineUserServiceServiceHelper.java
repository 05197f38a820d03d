/*
 * Offers LogoutHandlerImpl under version "main" with LogoutHandler as its only listed type; the
 * class has no fields, and getService builds a new list and ServiceInfo from scratch on each call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.mine.bridge.LogoutHandler;
import app.mine.bridge.LogoutHandlerImpl;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentMineUserServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(LogoutHandler.class);
        return new ServiceInfo(LogoutHandlerImpl.class, "main", providerList);
    }
}
