/*
 * Builds a SessionHelper from an Android Context, AppPrefs, NotificationPrefs, a PaySessionStore
 * and a PushNotifier by calling AppModule.provideStatusManager. The five dependencies are stored
 * as providers at construction and resolved only in get(), which passes them to the static
 * provide. AppPrefs and NotificationPrefs are the types AppPrefsFactory and
 * NotificationPrefsFactory supply, so this factory sits downstream of both. No helper is retained
 * between calls.
 */
package app.di2;

import android.content.Context;
import app.notify.SessionHelper;
import app.prefs.NotificationPrefs;
import app.push.PushNotifier;
import prefs.AppPrefs;
import prefs.PaySessionStore;

public final class SessionHelperFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  private final javax.inject.Provider<NotificationPrefs> notificationPrefsProvider;

  private final javax.inject.Provider<PaySessionStore> paySessionStoreProvider;

  private final javax.inject.Provider<PushNotifier> pushNotifierProvider;

  /**
   * Only stores the providers; none is resolved here, so constructing the factory does not touch
   * the Context or any preferences.
   */
  public SessionHelperFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPrefs> appPrefsProvider, javax.inject.Provider<NotificationPrefs> notificationPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<PushNotifier> pushNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.paySessionStoreProvider = paySessionStoreProvider;
    this.pushNotifierProvider = pushNotifierProvider;
  }

  public static SessionHelperFactory create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPrefs> appPrefsProvider, javax.inject.Provider<NotificationPrefs> notificationPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<PushNotifier> pushNotifierProvider) {
    return new SessionHelperFactory(module, contextProvider, appPrefsProvider, notificationPrefsProvider, paySessionStoreProvider, pushNotifierProvider);
  }

  public static SessionHelper provide(AppModule module, Context context, AppPrefs appPrefs,
      NotificationPrefs notificationPrefs, PaySessionStore paySessionStore,
      PushNotifier pushNotifier) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideStatusManager(context, appPrefs, notificationPrefs, paySessionStore, pushNotifier));
  }

  @Override
  public SessionHelper get() {
    // Context is requested first and PushNotifier last; if any provider throws, later ones are
    // skipped and the module is not called.
    return provide(module, contextProvider.get(), appPrefsProvider.get(), notificationPrefsProvider.get(), paySessionStoreProvider.get(), pushNotifierProvider.get());
  }
}
