/*
 * Supplies an AppNavigator by calling AppModule.provideNavigation with no other inputs; get() and
 * the static provide both route to that one module call, made afresh each time.
 */
package app.di2;

import app.navigation3.AppNavigator;

public final class AppNavigatorFactory implements dagger.internal.Factory {
  private final AppModule module;

  public AppNavigatorFactory(AppModule module) {
    this.module = module;
  }

  public static AppNavigatorFactory create(AppModule module) {
    return new AppNavigatorFactory(module);
  }

  public static AppNavigator provide(AppModule module) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideNavigation());
  }

  @Override
  public AppNavigator get() {
    return provide(module);
  }
}
