/*
 * Injection factory that builds a ShippingObservable around an AppNavigator taken from a provider.
 */
package app.item;

import app.navigation.AppNavigator;

import app.inject.provider.Factory;

public final class AdapterFactory implements Factory {
  private final javax.inject.Provider<AppNavigator> imageLoaderProvider;

  public AdapterFactory(javax.inject.Provider<AppNavigator> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static AdapterFactory create(
      javax.inject.Provider<AppNavigator> imageLoaderProvider) {
    return new AdapterFactory(imageLoaderProvider);
  }

  public static ShippingObservable newInstance(AppNavigator imageLoader) {
    return new ShippingObservable(imageLoader);
  }

  /**
   * Asks the provider for an AppNavigator on every call and builds a new ShippingObservable around
   * it, so two calls give two separate instances.
   */
  @Override
  public ShippingObservable get() {
    return newInstance(imageLoaderProvider.get());
  }
}
