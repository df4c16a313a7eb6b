/*
 * Builds ShopViewModel from ShopApi2 and AppNavigator providers, for code that asks for the app's
 * Provider type. create only keeps the two providers. get resolves both on every call and passes
 * them to newInstance, so each call returns a new view model.
 */
package app.review;

import app.inject.provider.Provider;
import app.navigation.AppNavigator;

import api.ShopApi2;

public final class ShopViewModelProvider implements Provider<ShopViewModel> {
  private final javax.inject.Provider<ShopApi2> shopApiProvider;
  private final javax.inject.Provider<AppNavigator> reviewApiProvider;

  public ShopViewModelProvider(javax.inject.Provider<ShopApi2> shopApiProvider, javax.inject.Provider<AppNavigator> reviewApiProvider) {
    this.shopApiProvider = shopApiProvider;
    this.reviewApiProvider = reviewApiProvider;
  }

  public static ShopViewModelProvider create(javax.inject.Provider<ShopApi2> shopApiProvider, javax.inject.Provider<AppNavigator> reviewApiProvider) {
    return new ShopViewModelProvider(shopApiProvider, reviewApiProvider);
  }

  /**
   * The arguments follow the ShopViewModel constructor's order, with the API first and the
   * navigator second.
   */
  public static ShopViewModel newInstance(ShopApi2 shopApi, AppNavigator reviewApi) {
    return new ShopViewModel(shopApi, reviewApi);
  }

  @Override
  public ShopViewModel get() {
    return newInstance(shopApiProvider.get(), reviewApiProvider.get());
  }
}
