package app.di2;

import analytics.FirebaseEventSender;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Supplies FirebaseEventSender from AppModule.provideFaEventLogSender, whose only input is
 * FirebaseAnalytics.
 */
public final class FirebaseEventSenderFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseEventSenderFactory(AppModule module, yp.a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static FirebaseEventSenderFactory create(AppModule module,
      yp.a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseEventSenderFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseEventSender provide(AppModule module,
      FirebaseAnalytics firebaseAnalytics) {
    return rf.b_2.e(module.provideFaEventLogSender(firebaseAnalytics));
  }

  @Override
  public FirebaseEventSender get() {
    // FirebaseAnalytics is requested on every call, so this class never holds an instance of its
    // own.
    return provide(module, firebaseAnalyticsProvider.get());
  }
}
