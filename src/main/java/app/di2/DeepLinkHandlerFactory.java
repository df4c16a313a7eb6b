/*
 * Yields a DeepLinkHandler by passing the AppNavigator from its provider to the module's
 * provideNavigationStore, then through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.navigation3.AppNavigator;
import app.deeplink.DeepLinkHandler;
import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  private final AppModule module;

  private final Provider<AppNavigator> argProvider;

  public DeepLinkHandlerFactory(AppModule module, Provider<AppNavigator> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * The navigator is fetched on each call, not at construction, so building the factory does not
   * need an AppNavigator to exist yet.
   */
  @Override
  public DeepLinkHandler get() {
    return provideDeepLinkHandler(module, argProvider.get());
  }

  public static DeepLinkHandlerFactory create(AppModule module, Provider<AppNavigator> argProvider) {
    return new DeepLinkHandlerFactory(module, argProvider);
  }

  public static DeepLinkHandler provideDeepLinkHandler(AppModule instance, AppNavigator arg) {
    return Preconditions.checkNotNull(instance.provideNavigationStore(arg));
  }
}
