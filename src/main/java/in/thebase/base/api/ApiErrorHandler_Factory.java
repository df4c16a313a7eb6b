/*
 * Injection factory that builds a new ApiErrorHandler from an environment-config provider and a
 * maintenance-gate provider. create wraps the two providers, and newInstance builds directly from
 * values that are already resolved.
 */
package in.thebase.base.api;

import app.deeplink.MaintenanceGate;

import config.EnvironmentConfig;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class ApiErrorHandler_Factory implements Factory {
    private final Provider<EnvironmentConfig> baseBuildConfigProvider;

    private final Provider<MaintenanceGate> isShowMaintenanceRepositoryProvider;

    public ApiErrorHandler_Factory(Provider<EnvironmentConfig> baseBuildConfigProvider, Provider<MaintenanceGate> isShowMaintenanceRepositoryProvider) {
        this.baseBuildConfigProvider = baseBuildConfigProvider;
        this.isShowMaintenanceRepositoryProvider = isShowMaintenanceRepositoryProvider;
    }

    public static ApiErrorHandler_Factory create(Provider<EnvironmentConfig> baseBuildConfigProvider, Provider<MaintenanceGate> isShowMaintenanceRepositoryProvider) {
        return new ApiErrorHandler_Factory(baseBuildConfigProvider, isShowMaintenanceRepositoryProvider);
    }

    public static ApiErrorHandler newInstance(EnvironmentConfig baseBuildConfig, MaintenanceGate isShowMaintenanceRepository) {
        return new ApiErrorHandler(baseBuildConfig, isShowMaintenanceRepository);
    }

    @Override
    public ApiErrorHandler get() {
        // Both providers are asked again on each call, so this factory caches nothing and every
        // get() gives a new handler.
        return newInstance(baseBuildConfigProvider.get(), isShowMaintenanceRepositoryProvider.get());
    }
}
