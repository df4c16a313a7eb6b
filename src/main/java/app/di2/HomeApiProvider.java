package app.di2;

import api.BaseApiClient;
import inject.Factory;
import di.runtime.Preconditions;
import com.jaltavia.api.apis.HomeApi;

/**
 * Builds HomeApi from BaseApiClient, the type BaseApiClientProvider produces;
 * HomeRepositoryProvider takes HomeApi as input.
 */
public final class HomeApiProvider implements Factory {
  private final AppModule graph;

  private final provider.Provider<BaseApiClient> baseApiClientProvider;

  public HomeApiProvider(AppModule graph, provider.Provider<BaseApiClient> baseApiClientProvider) {
    this.graph = graph;
    this.baseApiClientProvider = baseApiClientProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(graph, baseApiClientProvider.get());
  }

  public static HomeApiProvider create(AppModule graph, provider.Provider<BaseApiClient> baseApiClientProvider) {
    return new HomeApiProvider(graph, baseApiClientProvider);
  }

  /**
   * Static twin of get() for a client already resolved.
   */
  public static HomeApi provideHomeApi(AppModule graph, BaseApiClient baseApiClient) {
    return Preconditions.checkNotNull(graph.provideHomeApi(baseApiClient));
  }
}
