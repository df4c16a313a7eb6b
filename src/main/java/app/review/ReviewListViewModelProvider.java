/*
 * Builds ReviewListViewModel from four javax.inject providers: ShopApi2, AppNavigator,
 * ReviewDisposer and ReviewTextHolder. create only stores the providers. get resolves each
 * provider in constructor order on every call and passes the results to newInstance. Each call to
 * get therefore returns a new view model, holding whatever disposer and text holder those
 * providers supply at that moment.
 */
package app.review;

import app.inject.provider.Provider;
import app.navigation.AppNavigator;

import api.ShopApi2;

public final class ReviewListViewModelProvider implements Provider<ReviewListViewModel> {
  private final javax.inject.Provider<ShopApi2> shopApiProvider;
  private final javax.inject.Provider<AppNavigator> reviewApiProvider;
  private final javax.inject.Provider<ReviewDisposer> disposerProvider;
  private final javax.inject.Provider<ReviewTextHolder> textHolderProvider;

  public ReviewListViewModelProvider(javax.inject.Provider<ShopApi2> shopApiProvider, javax.inject.Provider<AppNavigator> reviewApiProvider, javax.inject.Provider<ReviewDisposer> disposerProvider, javax.inject.Provider<ReviewTextHolder> textHolderProvider) {
    this.shopApiProvider = shopApiProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.disposerProvider = disposerProvider;
    this.textHolderProvider = textHolderProvider;
  }

  public static ReviewListViewModelProvider create(javax.inject.Provider<ShopApi2> shopApiProvider, javax.inject.Provider<AppNavigator> reviewApiProvider, javax.inject.Provider<ReviewDisposer> disposerProvider, javax.inject.Provider<ReviewTextHolder> textHolderProvider) {
    return new ReviewListViewModelProvider(shopApiProvider, reviewApiProvider, disposerProvider, textHolderProvider);
  }

  /**
   * The arguments follow the ReviewListViewModel constructor's order; the four types all differ,
   * so passing them in the wrong order fails to compile.
   */
  public static ReviewListViewModel newInstance(ShopApi2 shopApi, AppNavigator reviewApi, ReviewDisposer disposer, ReviewTextHolder textHolder) {
    return new ReviewListViewModel(shopApi, reviewApi, disposer, textHolder);
  }

  @Override
  public ReviewListViewModel get() {
    return newInstance(shopApiProvider.get(), reviewApiProvider.get(), disposerProvider.get(), textHolderProvider.get());
  }
}
