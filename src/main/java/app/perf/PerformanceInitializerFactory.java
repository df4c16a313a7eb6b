/*
 * Injection factory that builds a PerformanceMonitor, not a PerformanceInitializer, from seven
 * providers. The constructor and create only store the providers; get pulls one value from each
 * and passes them through newInstance to the PerformanceMonitor constructor in the same order.
 * Nothing is cached, so each get asks every provider again and returns a new monitor.
 */
package app.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.ComponentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.installations.InstallationIdentity;

import transport.TransportFactory;

public final class PerformanceInitializerFactory implements Factory {

    /**
     * All seven fields are providers, so each value is resolved only inside get.
     */
    private final Provider<FirebaseApp> appProvider;
    /**
     * Yields a ComponentProvider rather than a plain value, and this factory passes it on without
     * unwrapping it.
     */
    private final Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigEventsProvider;
    private final Provider<InstallationIdentity> installationsProvider;
    /**
     * Despite its name, supplies a ComponentProvider of TransportFactory, which is passed on
     * unchanged.
     */
    private final Provider<ComponentProvider<TransportFactory>> analyticsProvider;
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<com.google.firebase.perf.config.a_2> perfConfigProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Stores the providers without checks; a null one fails only when get calls it.
     */
    public PerformanceInitializerFactory(
            Provider<FirebaseApp> appProvider,
            Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigEventsProvider,
            Provider<InstallationIdentity> installationsProvider,
            Provider<ComponentProvider<TransportFactory>> analyticsProvider,
            Provider<RemoteConfigManager> remoteConfigManagerProvider,
            Provider<com.google.firebase.perf.config.a_2> perfConfigProvider,
            Provider<SessionManager> sessionManagerProvider
    ) {
        this.appProvider = appProvider;
        this.remoteConfigEventsProvider = remoteConfigEventsProvider;
        this.installationsProvider = installationsProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.perfConfigProvider = perfConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static PerformanceInitializerFactory create(
            Provider<FirebaseApp> appProvider,
            Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigEventsProvider,
            Provider<InstallationIdentity> installationsProvider,
            Provider<ComponentProvider<TransportFactory>> analyticsProvider,
            Provider<RemoteConfigManager> remoteConfigManagerProvider,
            Provider<com.google.firebase.perf.config.a_2> perfConfigProvider,
            Provider<SessionManager> sessionManagerProvider
    ) {
        return new PerformanceInitializerFactory(
                appProvider, remoteConfigEventsProvider, installationsProvider,
                analyticsProvider, remoteConfigManagerProvider, perfConfigProvider,
                sessionManagerProvider);
    }

    /**
     * The first parameter is a FirebaseApp value even though it is named appProvider; arguments
     * are passed positionally, so their order must match the PerformanceMonitor constructor.
     */
    public static PerformanceMonitor newInstance(
            FirebaseApp appProvider,
            ComponentProvider<com.google.firebase.remoteconfig.c_2> remoteConfigEvents,
            InstallationIdentity installations,
            ComponentProvider<TransportFactory> analytics,
            RemoteConfigManager remoteConfigManager,
            com.google.firebase.perf.config.a_2 perfConfig,
            SessionManager sessionManager
    ) {
        return new PerformanceMonitor(
                appProvider,
                remoteConfigEvents,
                installations,
                analytics,
                remoteConfigManager,
                perfConfig,
                sessionManager);
    }

    @Override
    public PerformanceMonitor get() {
        // Provider calls run in parameter order; an exception from one stops the rest and no
        // monitor is returned.
        return newInstance(
                appProvider.get(),
                remoteConfigEventsProvider.get(),
                installationsProvider.get(),
                analyticsProvider.get(),
                remoteConfigManagerProvider.get(),
                perfConfigProvider.get(),
                sessionManagerProvider.get());
    }
}
