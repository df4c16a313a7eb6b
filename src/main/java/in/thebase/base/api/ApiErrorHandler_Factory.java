package in.thebase.base.api;

import app.deeplink.MaintenanceGate;

import config.EnvironmentConfig;

import app.inject.provider.c_2;

import yp.a_2;

/**
 * Each get() builds a new ApiErrorHandler from the values the two fields return. Nothing is
 * cached, so no two calls share an instance.
 */
public final class ApiErrorHandler_Factory implements c_2 {
    private final a_2<EnvironmentConfig> baseBuildConfigProvider;

    private final a_2<MaintenanceGate> isShowMaintenanceRepositoryProvider;

    public ApiErrorHandler_Factory(a_2<EnvironmentConfig> baseBuildConfigProvider, a_2<MaintenanceGate> isShowMaintenanceRepositoryProvider) {
        this.baseBuildConfigProvider = baseBuildConfigProvider;
        this.isShowMaintenanceRepositoryProvider = isShowMaintenanceRepositoryProvider;
    }

    public static ApiErrorHandler_Factory create(a_2<EnvironmentConfig> baseBuildConfigProvider, a_2<MaintenanceGate> isShowMaintenanceRepositoryProvider) {
        return new ApiErrorHandler_Factory(baseBuildConfigProvider, isShowMaintenanceRepositoryProvider);
    }

    /**
     * Static form for callers that already hold both dependencies.
     */
    public static ApiErrorHandler newInstance(EnvironmentConfig baseBuildConfig, MaintenanceGate isShowMaintenanceRepository) {
        return new ApiErrorHandler(baseBuildConfig, isShowMaintenanceRepository);
    }

    @Override
    public ApiErrorHandler get() {
        return newInstance(baseBuildConfigProvider.get(), isShowMaintenanceRepositoryProvider.get());
    }
}
