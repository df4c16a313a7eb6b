/*
 * Produces a RecommendApi by handing the provider's ApiClient to the module's provideRecommendApi
 * and returning what Preconditions.checkNotNull gives back. Its output type is the first input
 * type of RecommendDataStoreFactory.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.api.apis.RecommendApi;
import javax.inject.Provider;
import app.cart.moshi.ApiClient;

public final class RecommendApiFactory implements Factory<RecommendApi> {
  private final AppModule module;

  private final Provider<ApiClient> argProvider;

  /**
   * Stores the module and the provider only, so no ApiClient is needed to build the factory.
   */
  public RecommendApiFactory(AppModule module, Provider<ApiClient> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public RecommendApi get() {
    // ApiClient is fetched per call rather than held, so this factory sees whichever instance
    // its provider currently returns.
    return provideRecommendApi(module, argProvider.get());
  }

  public static RecommendApiFactory create(AppModule module, Provider<ApiClient> argProvider) {
    return new RecommendApiFactory(module, argProvider);
  }

  public static RecommendApi provideRecommendApi(AppModule instance, ApiClient arg) {
    return Preconditions.checkNotNull(instance.provideRecommendApi(arg));
  }
}
