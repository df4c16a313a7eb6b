/*
 * Injection factory for BaseClient that holds five providers: the v1 API service, the API service,
 * a PaySessionStore, AppPrefs and the environment config. create only stores the providers; get()
 * resolves all five and passes them to newInstance, which calls the BaseClient constructor.
 */
package in.thebase.base.api;

import config.EnvironmentConfig;

import prefs.AppPrefs;
import prefs.PaySessionStore;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class BaseClient_Factory implements Factory {
    private final Provider<BaseApiV1Service> baseApiV1ServiceProvider;

    private final Provider<BaseApiService> baseApiServiceProvider;

    /**
     * Supplies the PaySessionStore even though the field is named for auto-backup preferences; it
     * is passed as the third constructor argument.
     */
    private final Provider<PaySessionStore> autoBackupPreferencesProvider;

    private final Provider<AppPrefs> basePrefManagerProvider;

    private final Provider<EnvironmentConfig> baseBuildConfigProvider;

    public BaseClient_Factory(Provider<BaseApiV1Service> baseApiV1ServiceProvider, Provider<BaseApiService> baseApiServiceProvider, Provider<PaySessionStore> autoBackupPreferencesProvider, Provider<AppPrefs> basePrefManagerProvider, Provider<EnvironmentConfig> baseBuildConfigProvider) {
        this.baseApiV1ServiceProvider = baseApiV1ServiceProvider;
        this.baseApiServiceProvider = baseApiServiceProvider;
        this.autoBackupPreferencesProvider = autoBackupPreferencesProvider;
        this.basePrefManagerProvider = basePrefManagerProvider;
        this.baseBuildConfigProvider = baseBuildConfigProvider;
    }

    public static BaseClient_Factory create(Provider<BaseApiV1Service> baseApiV1ServiceProvider, Provider<BaseApiService> baseApiServiceProvider, Provider<PaySessionStore> autoBackupPreferencesProvider, Provider<AppPrefs> basePrefManagerProvider, Provider<EnvironmentConfig> baseBuildConfigProvider) {
        return new BaseClient_Factory(baseApiV1ServiceProvider, baseApiServiceProvider, autoBackupPreferencesProvider, basePrefManagerProvider, baseBuildConfigProvider);
    }

    /**
     * Lets callers that already hold the five dependencies build a BaseClient without going
     * through providers.
     */
    public static BaseClient newInstance(BaseApiV1Service baseApiV1Service, BaseApiService baseApiService, PaySessionStore autoBackupPreferences, AppPrefs basePrefManager, EnvironmentConfig baseBuildConfig) {
        return new BaseClient(baseApiV1Service, baseApiService, autoBackupPreferences, basePrefManager, baseBuildConfig);
    }

    @Override
    public BaseClient get() {
        // Argument order must match the BaseClient constructor: v1 service, service, session
        // store, prefs, config. Each call resolves every provider again and returns a new client.
        return newInstance(baseApiV1ServiceProvider.get(), baseApiServiceProvider.get(), autoBackupPreferencesProvider.get(), basePrefManagerProvider.get(), baseBuildConfigProvider.get());
    }
}
