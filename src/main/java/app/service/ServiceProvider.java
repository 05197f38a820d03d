/*
 * Supplies one ServiceInfo describing a service; the result is declared non-null.
 */
package app.service;

import app.service.info.ServiceInfo;

import org.jetbrains.annotations.NotNull;

public interface ServiceProvider {
    @NotNull
    ServiceInfo getService();
}
