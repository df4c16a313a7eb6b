/*
 * Returns the EnvironmentConfig from AppModule.provideBuildConfig; with no dependencies, get()
 * simply calls the static provide, which calls the module each time it runs.
 */
package app.di2;

import config.EnvironmentConfig;

public final class EnvironmentConfigFactory implements dagger.internal.Factory {
  private final AppModule module;

  public EnvironmentConfigFactory(AppModule module) {
    this.module = module;
  }

  public static EnvironmentConfigFactory create(AppModule module) {
    return new EnvironmentConfigFactory(module);
  }

  public static EnvironmentConfig provide(AppModule module) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBuildConfig());
  }

  @Override
  public EnvironmentConfig get() {
    return provide(module);
  }
}
