/*
 * Injection factory for BaseInterceptor built from three providers: a screen tracker, the
 * environment config and AppPrefs. create stores the providers; get() resolves them and hands them
 * to newInstance, which calls the BaseInterceptor constructor.
 */
package in.thebase.base.api;

import app.core.ScreenTracker;

import config.EnvironmentConfig;

import prefs.AppPrefs;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class BaseInterceptor_Factory implements Factory {
    private final Provider<ScreenTracker> screenNameManagerProvider;

    private final Provider<EnvironmentConfig> baseBuildConfigProvider;

    private final Provider<AppPrefs> basePrefManagerProvider;

    public BaseInterceptor_Factory(Provider<ScreenTracker> screenNameManagerProvider, Provider<EnvironmentConfig> baseBuildConfigProvider, Provider<AppPrefs> basePrefManagerProvider) {
        this.screenNameManagerProvider = screenNameManagerProvider;
        this.baseBuildConfigProvider = baseBuildConfigProvider;
        this.basePrefManagerProvider = basePrefManagerProvider;
    }

    public static BaseInterceptor_Factory create(Provider<ScreenTracker> screenNameManagerProvider, Provider<EnvironmentConfig> baseBuildConfigProvider, Provider<AppPrefs> basePrefManagerProvider) {
        return new BaseInterceptor_Factory(screenNameManagerProvider, baseBuildConfigProvider, basePrefManagerProvider);
    }

    public static BaseInterceptor newInstance(ScreenTracker screenNameManager, EnvironmentConfig baseBuildConfig, AppPrefs basePrefManager) {
        return new BaseInterceptor(screenNameManager, baseBuildConfig, basePrefManager);
    }

    @Override
    public BaseInterceptor get() {
        // Providers are resolved on every call in constructor order (tracker, config, prefs), so
        // each get() builds a new interceptor.
        return newInstance(screenNameManagerProvider.get(), baseBuildConfigProvider.get(), basePrefManagerProvider.get());
    }
}
