/*
 * Builds an AnalyticsLogger by handing a FirebaseAnalytics and a RemoteConfigRepository to
 * AppModule.provideRemoteConfigAnalytics. Both providers are kept from construction and resolved
 * only when get() runs, so each get() asks them again and calls the module again; nothing is
 * cached here. The static provide method holds the actual module call, so code that already has
 * both instances can use it without any provider.
 */
package app.di2;

import app.fcm.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import in.thebase.base.infra.repository.RemoteConfigRepository;

public final class AnalyticsLoggerFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public AnalyticsLoggerFactory(AppModule module,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static AnalyticsLoggerFactory create(AppModule module,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new AnalyticsLoggerFactory(module, firebaseAnalyticsProvider, remoteConfigRepositoryProvider);
  }

  public static AnalyticsLogger provide(AppModule module, FirebaseAnalytics firebaseAnalytics,
      RemoteConfigRepository remoteConfigRepository) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideRemoteConfigAnalytics(firebaseAnalytics, remoteConfigRepository));
  }

  @Override
  public AnalyticsLogger get() {
    // Java evaluates arguments left to right, so FirebaseAnalytics is requested before
    // RemoteConfigRepository; if the first provider throws, the second is never asked and the
    // module is not called.
    return provide(module, firebaseAnalyticsProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
