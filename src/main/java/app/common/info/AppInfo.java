/*
 * Interface exposing only getters for app-wide details: name, package, version, channel, device,
 * token, environment, debug flag and several URLs. Every String getter is marked @NotNull.
 */
package app.common.info;

import org.jetbrains.annotations.NotNull;

public interface AppInfo {
    @NotNull
    String getAppName();

    @NotNull
    String getBaseUrl();

    @NotNull
    String getChannel();

    @NotNull
    String getDeviceId();

    boolean isDebuggable();

    @NotNull
    String getPackageName();

    @NotNull
    String getToken();

    @NotNull
    String getVersionName();

    int getVersionCode();

    @NotNull
    String getEnvironment();

    @NotNull
    String getApiUrl();

    @NotNull
    String getWebUrl();

    @NotNull
    String getTpApiUrl();

    @NotNull
    String getTpUrl();
}
