/*
 * Supplies a PrefManager from the module's no-argument providePrefManager through
 * Preconditions.checkNotNull; PrefManager is also the first input type of
 * ApiEnvironmentSettingsFactory.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import prefs.PrefManager;

public final class PrefManagerFactory implements Factory<PrefManager> {
  private final AppModule module;

  public PrefManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call goes straight to the module, and nothing is cached.
   */
  @Override
  public PrefManager get() {
    return providePrefManager(module);
  }

  public static PrefManagerFactory create(AppModule module) {
    return new PrefManagerFactory(module);
  }

  public static PrefManager providePrefManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePrefManager());
  }
}
