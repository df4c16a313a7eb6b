/*
 * Builds a HomeDataStore from a HomeApi and an OpenApiHelper. get() reads both providers, HomeApi
 * first, and calls provideHomeRepository, which delegates to graph.provideHomeDataStore and passes
 * the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.bnpl.OpenApiHelper;
import app.home.HomeDataStore;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import com.jaltavia.api.apis.HomeApi;

public final class HomeRepositoryProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<HomeApi> homeApiProvider;

  private final javax.inject.Provider<OpenApiHelper> openApiHelperProvider;

  public HomeRepositoryProvider(AppModule graph, javax.inject.Provider<HomeApi> homeApiProvider,
      javax.inject.Provider<OpenApiHelper> openApiHelperProvider) {
    this.graph = graph;
    this.homeApiProvider = homeApiProvider;
    this.openApiHelperProvider = openApiHelperProvider;
  }

  @Override
  public HomeDataStore get() {
    return provideHomeRepository(graph, homeApiProvider.get(), openApiHelperProvider.get());
  }

  public static HomeRepositoryProvider create(AppModule graph, javax.inject.Provider<HomeApi> homeApiProvider,
      javax.inject.Provider<OpenApiHelper> openApiHelperProvider) {
    return new HomeRepositoryProvider(graph, homeApiProvider, openApiHelperProvider);
  }

  /**
   * Both this method and get() return a HomeDataStore; HomeDataProvider is the factory that yields
   * a HomeRepository.
   */
  public static HomeDataStore provideHomeRepository(AppModule graph, HomeApi homeApi, OpenApiHelper openApiHelper) {
    return Preconditions.checkNotNull(graph.provideHomeDataStore(homeApi, openApiHelper));
  }
}
