package app.di2;

import api.BaseApiClient;
import http.NetworkClient;
import inject.Factory;
import di.runtime.Preconditions;
import app.dravilia.WebUrls;

/**
 * Produces BaseApiClient via graph.provideApiClient; HomeApiProvider and AppUserApiProvider both
 * take BaseApiClient as input.
 */
public final class BaseApiClientProvider implements Factory {
  private final AppModule graph;

  private final provider.Provider<WebUrls> webUrlsProvider;

  private final provider.Provider<NetworkClient> networkClientProvider;

  public BaseApiClientProvider(AppModule graph, provider.Provider<WebUrls> webUrlsProvider,
      provider.Provider<NetworkClient> networkClientProvider) {
    this.graph = graph;
    this.webUrlsProvider = webUrlsProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public BaseApiClient get() {
    // URLs are fetched before the network client, each once per get().
    return provideBaseApiClient(graph, webUrlsProvider.get(), networkClientProvider.get());
  }

  public static BaseApiClientProvider create(AppModule graph, provider.Provider<WebUrls> webUrlsProvider,
      provider.Provider<NetworkClient> networkClientProvider) {
    return new BaseApiClientProvider(graph, webUrlsProvider, networkClientProvider);
  }

  /**
   * Static twin; argument order must match graph.provideApiClient.
   */
  public static BaseApiClient provideBaseApiClient(AppModule graph, WebUrls webUrls, NetworkClient networkClient) {
    return Preconditions.checkNotNull(graph.provideApiClient(webUrls, networkClient));
  }
}
