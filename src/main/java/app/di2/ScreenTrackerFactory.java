/*
 * Returns a ScreenTracker from AppModule.provideScreenNameManager, which takes no arguments; get()
 * calls the static provide, so each request reaches the module again. AnalyticsManagerFactory
 * consumes this type.
 */
package app.di2;

import app.core.ScreenTracker;

public final class ScreenTrackerFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ScreenTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static ScreenTrackerFactory create(AppModule module) {
    return new ScreenTrackerFactory(module);
  }

  public static ScreenTracker provide(AppModule module) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideScreenNameManager());
  }

  @Override
  public ScreenTracker get() {
    return provide(module);
  }
}
