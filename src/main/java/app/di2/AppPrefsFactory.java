/*
 * Produces AppPrefs by passing a PrefManager to AppModule.provideBasePrefManager. The PrefManager
 * provider is stored at construction and queried on every get(), which then defers to the static
 * provide; this class keeps no built instance.
 */
package app.di2;

import prefs.AppPrefs;
import prefs.PrefManager;

public final class AppPrefsFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<PrefManager> prefManagerProvider;

  public AppPrefsFactory(AppModule module, javax.inject.Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static AppPrefsFactory create(AppModule module, javax.inject.Provider<PrefManager> prefManagerProvider) {
    return new AppPrefsFactory(module, prefManagerProvider);
  }

  public static AppPrefs provide(AppModule module, PrefManager prefManager) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBasePrefManager(prefManager));
  }

  @Override
  public AppPrefs get() {
    return provide(module, prefManagerProvider.get());
  }
}
