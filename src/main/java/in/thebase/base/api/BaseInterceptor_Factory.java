package in.thebase.base.api;

import app.core.ScreenTracker;

import config.EnvironmentConfig;

import prefs.AppPrefs;

import app.inject.provider.c_2;

import yp.a_2;

/**
 * Each get() builds a new BaseInterceptor from the three fields. Nothing is cached, so separate
 * calls give separate interceptors.
 */
public final class BaseInterceptor_Factory implements c_2 {
    private final a_2<ScreenTracker> screenNameManagerProvider;

    private final a_2<EnvironmentConfig> baseBuildConfigProvider;

    private final a_2<AppPrefs> basePrefManagerProvider;

    public BaseInterceptor_Factory(a_2<ScreenTracker> screenNameManagerProvider, a_2<EnvironmentConfig> baseBuildConfigProvider, a_2<AppPrefs> basePrefManagerProvider) {
        this.screenNameManagerProvider = screenNameManagerProvider;
        this.baseBuildConfigProvider = baseBuildConfigProvider;
        this.basePrefManagerProvider = basePrefManagerProvider;
    }

    public static BaseInterceptor_Factory create(a_2<ScreenTracker> screenNameManagerProvider, a_2<EnvironmentConfig> baseBuildConfigProvider, a_2<AppPrefs> basePrefManagerProvider) {
        return new BaseInterceptor_Factory(screenNameManagerProvider, baseBuildConfigProvider, basePrefManagerProvider);
    }

    /**
     * Argument order matches the BaseInterceptor constructor: ScreenTracker, EnvironmentConfig,
     * AppPrefs.
     */
    public static BaseInterceptor newInstance(ScreenTracker screenNameManager, EnvironmentConfig baseBuildConfig, AppPrefs basePrefManager) {
        return new BaseInterceptor(screenNameManager, baseBuildConfig, basePrefManager);
    }

    @Override
    public BaseInterceptor get() {
        return newInstance(screenNameManagerProvider.get(), baseBuildConfigProvider.get(), basePrefManagerProvider.get());
    }
}
