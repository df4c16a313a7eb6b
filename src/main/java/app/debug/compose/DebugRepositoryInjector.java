/*
 * Assigns four dependencies into a DApiEnvFragment: web URLs, an ApiEnvironmentSettings kept as
 * dApiEnvHelper, an AppPrefs kept in the field named injector, and a RemoteConfigRepository. Each
 * static method is a bare write to its own field, so the order of the calls does not matter.
 */
package app.debug.compose;

import app.deeplink.ApiEnvironmentSettings;
import app.dravilia.WebUrls;
import in.thebase.base.debug.DApiEnvFragment;
import in.thebase.base.infra.repository.RemoteConfigRepository;
import prefs.AppPrefs;

public final class DebugRepositoryInjector {
    public static void injectWebUrls(DApiEnvFragment instance, WebUrls baseApiWebUrls) {
        instance.baseApiWebUrls = baseApiWebUrls;
    }

    public static void injectApiEnvironmentSettings(DApiEnvFragment instance, ApiEnvironmentSettings dApiEnvHelper) {
        instance.dApiEnvHelper = dApiEnvHelper;
    }

    public static void injectAppPrefs(DApiEnvFragment instance, AppPrefs injector) {
        instance.injector = injector;
    }

    public static void injectRepository(DApiEnvFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
