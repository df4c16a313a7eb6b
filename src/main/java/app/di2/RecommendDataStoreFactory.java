/*
 * Builds a RecommendDataStore through the module's provideRecommendDataStore, from a RecommendApi
 * and an OpenApiHelper that each come from their own provider. It takes the same OpenApiHelper
 * input type as CouponDataStoreFactory, and its RecommendDataStore output is the first input type
 * of RecommendRepositoryFactory.
 */
package app.di2;

import app.bnpl.OpenApiHelper;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.api.apis.RecommendApi;
import base.recommend.RecommendDataStore;
import javax.inject.Provider;

public final class RecommendDataStoreFactory implements Factory<RecommendDataStore> {
  private final AppModule module;

  private final Provider<RecommendApi> apiProvider;

  private final Provider<OpenApiHelper> secondProvider;

  public RecommendDataStoreFactory(AppModule module, Provider<RecommendApi> apiProvider,
      Provider<OpenApiHelper> secondProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * On every call the RecommendApi provider is read before the OpenApiHelper provider.
   */
  @Override
  public RecommendDataStore get() {
    return provideRecommendDataStore(module, apiProvider.get(), secondProvider.get());
  }

  public static RecommendDataStoreFactory create(AppModule module, Provider<RecommendApi> apiProvider,
      Provider<OpenApiHelper> secondProvider) {
    return new RecommendDataStoreFactory(module, apiProvider, secondProvider);
  }

  public static RecommendDataStore provideRecommendDataStore(AppModule instance, RecommendApi arg1,
      OpenApiHelper arg2) {
    return Preconditions.checkNotNull(instance.provideRecommendDataStore(arg1, arg2));
  }
}
