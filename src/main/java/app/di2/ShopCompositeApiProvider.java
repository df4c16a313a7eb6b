package app.di2;

import app.cart.moshi.ApiClient;
import app.checkout.CheckoutCartDataStore;
import config.EnvironmentConfig;
import inject.Factory;
import di.runtime.Preconditions;
import com.jaltavia.cart.apis.AppUserApi;
import com.jaltavia.cart.apis.CartApi;
import com.jaltavia.cart.apis.ShopApi;

/**
 * Builds a CheckoutCartDataStore from five inputs; ComposedServiceProvider takes this type as one
 * of its inputs.
 */
public final class ShopCompositeApiProvider implements Factory {
  private final AppModule graph;

  private final inject.Provider<ApiClient> apiClientProvider;

  /**
   * This AppUserApi is com.jaltavia.cart.apis.AppUserApi, not the com.jaltavia.api.apis type that
   * AppUserApiProvider produces.
   */
  private final inject.Provider<AppUserApi> appUserApiProvider;

  private final inject.Provider<CartApi> cartApiProvider;

  private final inject.Provider<ShopApi> shopApiProvider;

  private final inject.Provider<EnvironmentConfig> environmentConfigProvider;

  public ShopCompositeApiProvider(AppModule graph, inject.Provider<ApiClient> apiClientProvider,
      inject.Provider<AppUserApi> appUserApiProvider, inject.Provider<CartApi> cartApiProvider,
      inject.Provider<ShopApi> shopApiProvider, inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    this.graph = graph;
    this.apiClientProvider = apiClientProvider;
    this.appUserApiProvider = appUserApiProvider;
    this.cartApiProvider = cartApiProvider;
    this.shopApiProvider = shopApiProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public CheckoutCartDataStore get() {
    // Providers are asked left to right, once each per get(); nothing is cached between calls.
    return provideCompositeApi(graph, apiClientProvider.get(), appUserApiProvider.get(), cartApiProvider.get(), shopApiProvider.get(), environmentConfigProvider.get());
  }

  public static ShopCompositeApiProvider create(AppModule graph, inject.Provider<ApiClient> apiClientProvider,
      inject.Provider<AppUserApi> appUserApiProvider, inject.Provider<CartApi> cartApiProvider,
      inject.Provider<ShopApi> shopApiProvider, inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new ShopCompositeApiProvider(graph, apiClientProvider, appUserApiProvider, cartApiProvider, shopApiProvider, environmentConfigProvider);
  }

  /**
   * Static form for callers holding resolved values; argument order must match
   * graph.provideCheckoutCartDataStore.
   */
  public static CheckoutCartDataStore provideCompositeApi(AppModule graph, ApiClient apiClient,
      AppUserApi appUserApi, CartApi cartApi, ShopApi shopApi, EnvironmentConfig environmentConfig) {
    return Preconditions.checkNotNull(graph.provideCheckoutCartDataStore(apiClient, appUserApi, cartApi, shopApi, environmentConfig));
  }
}
