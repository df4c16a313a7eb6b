package app.di2;

import prefs.AppPrefs;
import prefs.PrefManager;

/**
 * Supplies AppPrefs from AppModule.provideBasePrefManager, whose sole input is the PrefManager.
 */
public final class AppPrefsFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<PrefManager> prefManagerProvider;

  public AppPrefsFactory(AppModule module, yp.a_2<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static AppPrefsFactory create(AppModule module, yp.a_2<PrefManager> prefManagerProvider) {
    return new AppPrefsFactory(module, prefManagerProvider);
  }

  public static AppPrefs provide(AppModule module, PrefManager prefManager) {
    return rf.b_2.e(module.provideBasePrefManager(prefManager));
  }

  @Override
  public AppPrefs get() {
    // The PrefManager is requested again on each call.
    return provide(module, prefManagerProvider.get());
  }
}
