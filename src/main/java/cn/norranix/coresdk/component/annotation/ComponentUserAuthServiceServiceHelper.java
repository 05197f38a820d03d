/*
 * Describes UserAuthService with TokenProvider as its one listed type through the ServiceProvider
 * contract; the class has no fields, and getService builds a new list and ServiceInfo on every
 * call, so no caller receives an object another call returned.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import cn.norranix.app.mine.service.UserAuthService;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.mine.bridge.TokenProvider;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentUserAuthServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(TokenProvider.class);
        // UserAuthService comes from cn.norranix.app.mine.service and is paired with TokenProvider
        // under the default version "main".
        return new ServiceInfo(UserAuthService.class, "main", providerList);
    }
}
