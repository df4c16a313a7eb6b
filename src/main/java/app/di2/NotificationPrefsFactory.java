/*
 * Wraps Android SharedPreferences into NotificationPrefs through AppModule.provideBasePreferences.
 * get() reads the SharedPreferences from its provider on each call and delegates to the static
 * provide, which performs the module call; no instance is kept. The NotificationPrefs made here is
 * one of the inputs SessionHelperFactory consumes.
 */
package app.di2;

import android.content.SharedPreferences;
import app.prefs.NotificationPrefs;

public final class NotificationPrefsFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationPrefsFactory(AppModule module, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static NotificationPrefsFactory create(AppModule module,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationPrefsFactory(module, sharedPreferencesProvider);
  }

  public static NotificationPrefs provide(AppModule module,
      SharedPreferences sharedPreferences) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBasePreferences(sharedPreferences));
  }

  @Override
  public NotificationPrefs get() {
    return provide(module, sharedPreferencesProvider.get());
  }
}
