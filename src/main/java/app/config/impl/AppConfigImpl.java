package app.config.impl;

import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

import app.common.info.AppInfo;

/**
 * Release configuration registered as a component service. Every value is fixed, so a different
 * environment or endpoint needs a change here.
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

    @NotNull
    @Override
    public String getVersionName() {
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
        return "https://api.rental.example/";
    }

    @NotNull
    @Override
    public String getWebUrl() {
        return "https://m.rental.example/";
    }

    @NotNull
    @Override
    public String getTpApiUrl() {
        return "https://tp.api.rental.example/";
    }

    @NotNull
    @Override
    public String getPackageName() {
        return "cn.norranix.app";
    }

    @NotNull
    @Override
    public String getTpUrl() {
        return "https://tp1.rental.example/";
    }
}
