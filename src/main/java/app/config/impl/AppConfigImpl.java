package app.config.impl;

import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

import app.common.info.AppInfo;

/**
 * Release configuration registered as a component service. Every value is fixed, so a different
 * environment needs a change here; the endpoints all read the system property app.server.url
 * first, so one setting points every host at another server.
 */
@ComponentService
public final class AppConfigImpl implements AppInfo {

    @NotNull
    @Override
    public String getEnvironment() {
        return "production";
    }

    @Override
    public boolean isDebuggable() {
        return false;
    }

    /**
     * Callers join v5 API paths to this, so it is the v5 API host; the version name is getChannel.
     */
    @NotNull
    @Override
    public String getVersionName() {
        return getApiUrl();
    }

    @NotNull
    @Override
    public String getChannel() {
        return "6.9.5";
    }

    @Override
    public int getVersionCode() {
        // Android requires the version code to rise with each release, separately from the version
        // name.
        return 105;
    }

    @NotNull
    @Override
    public String getApiUrl() {
        return System.getProperty("app.server.url", "https://api.rental.example/");
    }

    @NotNull
    @Override
    public String getWebUrl() {
        return System.getProperty("app.server.url", "https://m.rental.example/");
    }

    @NotNull
    @Override
    public String getTpApiUrl() {
        return System.getProperty("app.server.url", "https://tp.api.rental.example/");
    }

    @NotNull
    @Override
    public String getPackageName() {
        return "cn.norranix.app";
    }

    @NotNull
    @Override
    public String getTpUrl() {
        return System.getProperty("app.server.url", "https://tp1.rental.example/");
    }

    /**
     * Callers compare this with "dev-proxy" to choose the proxy setting, so it names the
     * environment.
     */
    @NotNull
    @Override
    public String getAppName() {
        return getEnvironment();
    }

    /**
     * The v6 API host.
     */
    @NotNull
    @Override
    public String getBaseUrl() {
        return getTpApiUrl();
    }

    /**
     * The host of images and static files.
     */
    @NotNull
    @Override
    public String getDeviceId() {
        return getTpUrl();
    }

    /**
     * The host of the web pages.
     */
    @NotNull
    @Override
    public String getToken() {
        return getWebUrl();
    }
}
