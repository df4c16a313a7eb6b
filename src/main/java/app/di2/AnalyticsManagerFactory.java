/*
 * Assembles an AnalyticsManager from seven dependencies (FirebaseAnalytics, ScreenTracker,
 * FirebaseEventSender, TrackEventSender, AppPrefs, PaySessionStore and EnvironmentConfig) by
 * passing them to AppModule.provideAnalyticsTracker. Each dependency arrives as a provider fixed
 * at construction; get() resolves all seven and delegates to the static provide method, which
 * makes the single module call. No instance is stored between calls, so whether the same manager
 * comes back each time depends on the module method and on the providers it is given.
 */
package app.di2;

import analytics.AnalyticsManager;
import analytics.FirebaseEventSender;
import analytics.TrackEventSender;
import app.core.ScreenTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import config.EnvironmentConfig;
import prefs.AppPrefs;
import prefs.PaySessionStore;

public final class AnalyticsManagerFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final javax.inject.Provider<ScreenTracker> screenTrackerProvider;

  private final javax.inject.Provider<FirebaseEventSender> firebaseEventSenderProvider;

  private final javax.inject.Provider<TrackEventSender> trackEventSenderProvider;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  private final javax.inject.Provider<PaySessionStore> paySessionStoreProvider;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  /**
   * The constructor only stores the providers; none is resolved here, so building the factory
   * never creates any of the seven dependencies.
   */
  public AnalyticsManagerFactory(AppModule module, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<ScreenTracker> screenTrackerProvider, javax.inject.Provider<FirebaseEventSender> firebaseEventSenderProvider,
      javax.inject.Provider<TrackEventSender> trackEventSenderProvider, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.firebaseEventSenderProvider = firebaseEventSenderProvider;
    this.trackEventSenderProvider = trackEventSenderProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.paySessionStoreProvider = paySessionStoreProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  public static AnalyticsManagerFactory create(AppModule module,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<ScreenTracker> screenTrackerProvider, javax.inject.Provider<FirebaseEventSender> firebaseEventSenderProvider,
      javax.inject.Provider<TrackEventSender> trackEventSenderProvider, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new AnalyticsManagerFactory(module, firebaseAnalyticsProvider, screenTrackerProvider, firebaseEventSenderProvider, trackEventSenderProvider, appPrefsProvider, paySessionStoreProvider, environmentConfigProvider);
  }

  /**
   * Static so that callers holding ready instances can build the manager without providers; get()
   * is the only caller shown.
   */
  public static AnalyticsManager provide(AppModule module,
      FirebaseAnalytics firebaseAnalytics, ScreenTracker screenTracker,
      FirebaseEventSender firebaseEventSender, TrackEventSender trackEventSender,
      AppPrefs appPrefs, PaySessionStore paySessionStore, EnvironmentConfig environmentConfig) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideAnalyticsTracker(firebaseAnalytics, screenTracker, firebaseEventSender, trackEventSender, appPrefs, paySessionStore, environmentConfig));
  }

  @Override
  public AnalyticsManager get() {
    // Providers are resolved left to right in parameter order, FirebaseAnalytics first and
    // EnvironmentConfig last; an exception from one stops the rest from being requested and no
    // module call is made.
    return provide(module, firebaseAnalyticsProvider.get(), screenTrackerProvider.get(), firebaseEventSenderProvider.get(), trackEventSenderProvider.get(), appPrefsProvider.get(), paySessionStoreProvider.get(), environmentConfigProvider.get());
  }
}
