package app.item;

import app.navigation.AppNavigator;

import app.inject.provider.c_2;

/**
 * get builds a new ShippingObservable on every call from what imageLoaderProvider.get returns. No
 * instance is kept.
 */
public final class AdapterFactory implements c_2 {
  private final yp.a_2<AppNavigator> imageLoaderProvider;

  public AdapterFactory(yp.a_2<AppNavigator> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static AdapterFactory create(
      yp.a_2<AppNavigator> imageLoaderProvider) {
    return new AdapterFactory(imageLoaderProvider);
  }

  public static ShippingObservable newInstance(AppNavigator imageLoader) {
    return new ShippingObservable(imageLoader);
  }

  @Override
  public ShippingObservable get() {
    return newInstance(imageLoaderProvider.get());
  }
}
