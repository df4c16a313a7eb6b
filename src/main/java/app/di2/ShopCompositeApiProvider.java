/*
 * Assembles a CheckoutCartDataStore from an ApiClient, three com.jaltavia.cart.apis interfaces
 * (AppUserApi, CartApi and ShopApi) and an EnvironmentConfig. get() pulls one value from each of
 * the five providers and passes them to provideCompositeApi, which delegates to
 * graph.provideCheckoutCartDataStore and routes the result through Preconditions.checkNotNull. Its
 * output is the data store that ComposedServiceProvider takes in, and CartApiProvider yields the
 * CartApi type used here.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import app.checkout.CheckoutCartDataStore;
import config.EnvironmentConfig;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import com.jaltavia.cart.apis.AppUserApi;
import com.jaltavia.cart.apis.CartApi;
import com.jaltavia.cart.apis.ShopApi;

public final class ShopCompositeApiProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<ApiClient> apiClientProvider;

  /**
   * This AppUserApi is com.jaltavia.cart.apis.AppUserApi, not the com.jaltavia.api.apis type that
   * AppUserApiProvider produces.
   */
  private final javax.inject.Provider<AppUserApi> appUserApiProvider;

  private final javax.inject.Provider<CartApi> cartApiProvider;

  private final javax.inject.Provider<ShopApi> shopApiProvider;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  public ShopCompositeApiProvider(AppModule graph, javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<AppUserApi> appUserApiProvider, javax.inject.Provider<CartApi> cartApiProvider,
      javax.inject.Provider<ShopApi> shopApiProvider, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    this.graph = graph;
    this.apiClientProvider = apiClientProvider;
    this.appUserApiProvider = appUserApiProvider;
    this.cartApiProvider = cartApiProvider;
    this.shopApiProvider = shopApiProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public CheckoutCartDataStore get() {
    // Providers are called in argument order, client first and config last, each once per get();
    // if one throws, the providers after it are not asked.
    return provideCompositeApi(graph, apiClientProvider.get(), appUserApiProvider.get(), cartApiProvider.get(), shopApiProvider.get(), environmentConfigProvider.get());
  }

  public static ShopCompositeApiProvider create(AppModule graph, javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<AppUserApi> appUserApiProvider, javax.inject.Provider<CartApi> cartApiProvider,
      javax.inject.Provider<ShopApi> shopApiProvider, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new ShopCompositeApiProvider(graph, apiClientProvider, appUserApiProvider, cartApiProvider, shopApiProvider, environmentConfigProvider);
  }

  /**
   * Static form taking ready values; its five parameters keep the order that
   * graph.provideCheckoutCartDataStore uses.
   */
  public static CheckoutCartDataStore provideCompositeApi(AppModule graph, ApiClient apiClient,
      AppUserApi appUserApi, CartApi cartApi, ShopApi shopApi, EnvironmentConfig environmentConfig) {
    return Preconditions.checkNotNull(graph.provideCheckoutCartDataStore(apiClient, appUserApi, cartApi, shopApi, environmentConfig));
  }
}
