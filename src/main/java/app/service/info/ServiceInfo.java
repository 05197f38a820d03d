/*
 * Holds a service implementation class, its name and the interfaces it is registered under.
 * Equality and hashing depend only on the implementation class's name.
 */
package app.service.info;

import java.util.List;
import java.util.Objects;

public class ServiceInfo {
    public Class serviceClass;

    public String serviceName;

    public List<Class> interfaces;

    public ServiceInfo(Class serviceClass, String serviceName, List<Class> interfaces) {
        this.serviceClass = serviceClass;
        this.serviceName = serviceName;
        this.interfaces = interfaces;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a ServiceInfo; a null serviceClass on either side throws.
        if (null != obj && ServiceInfo.class == obj
                .getClass())
            return (this.serviceClass.getName().equals(((ServiceInfo)obj).serviceClass.getName()));
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.serviceClass.getName());
    }
}
