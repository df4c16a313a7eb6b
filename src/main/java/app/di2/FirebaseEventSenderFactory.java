/*
 * Turns a FirebaseAnalytics instance into a FirebaseEventSender via
 * AppModule.provideFaEventLogSender. get() reads FirebaseAnalytics from its provider each time and
 * forwards it to the static provide, which makes the module call; no sender is kept. The sender it
 * yields is one of the seven inputs AnalyticsManagerFactory takes.
 */
package app.di2;

import analytics.FirebaseEventSender;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseEventSenderFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseEventSenderFactory(AppModule module, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static FirebaseEventSenderFactory create(AppModule module,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseEventSenderFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseEventSender provide(AppModule module,
      FirebaseAnalytics firebaseAnalytics) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideFaEventLogSender(firebaseAnalytics));
  }

  @Override
  public FirebaseEventSender get() {
    return provide(module, firebaseAnalyticsProvider.get());
  }
}
