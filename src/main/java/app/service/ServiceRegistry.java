/*
 * Builds a lookup from service interface to a map of service name to implementation class. Each
 * helper class named in the constructor is loaded by reflection and asked for its ServiceInfo.
 * Every interface that info lists then gets an entry keyed by the service's name.
 */
package app.service;

import app.service.info.ServiceInfo;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    public ServiceRegistry() {
        // The services field initializer runs before this constructor body, so the map already
        // exists although it is declared below.
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentBellebexRouteServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentComponentHouseRouteServiceImplServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentServiceRouteServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentMineWxServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentUserAuthServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentMineUserServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentMineRouteServiceServiceHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentBuildServiceServiceHelper");
    }

    public final Map<Class, Map<String, Class>> services = new HashMap();

    public final void registerHelper(String serviceFullPath) {
        ServiceProvider helper = null;
        try {
            // A class that cannot be found, instantiated or cast is logged and skipped, and
            // registration moves on to the next name.
            helper = (ServiceProvider) Class.forName(serviceFullPath).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (helper == null)
            return;
        ServiceInfo service = helper.getService();
        for (Class i : service.interfaces) {
            Class serviceImpl = service.serviceClass;
            String serviceVersion = service.serviceName;
            Map<String, Class> versionMap = this.services.get(i);
            if (versionMap == null) {
                versionMap = new HashMap();
                this.services.put(i, versionMap);
            }
            // A second implementation under the same name for one interface throws
            // RuntimeException and aborts construction; registering the same helper twice triggers
            // this as well.
            Class<?> impl = versionMap.get(serviceVersion);
            if (impl != null)
                throw new RuntimeException(i + "has been registered an implementaion with the same version, serviceImpl name is : " + impl);
            versionMap.put(serviceVersion, serviceImpl);
        }
    }
}
