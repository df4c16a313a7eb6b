package app.di2;

import http.NetworkClient;
import inject.Factory;
import di.runtime.Preconditions;
import in.thebase.base.api.BaseApiV1Service;
import app.dravilia.WebUrls;

/**
 * Builds BaseApiV1Service from client, gson and URLs; RetrofitProvider takes the same three inputs
 * in a different order.
 */
public final class BaseApiV1ServiceProvider implements Factory {
  private final AppModule graph;

  private final provider.Provider<NetworkClient> networkClientProvider;

  private final provider.Provider<com.google.gson.Gson> gsonProvider;

  private final provider.Provider<WebUrls> webUrlsProvider;

  public BaseApiV1ServiceProvider(AppModule graph, provider.Provider<NetworkClient> networkClientProvider,
      provider.Provider<com.google.gson.Gson> gsonProvider, provider.Provider<WebUrls> webUrlsProvider) {
    this.graph = graph;
    this.networkClientProvider = networkClientProvider;
    this.gsonProvider = gsonProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  @Override
  public BaseApiV1Service get() {
    // Argument order networkClient, gson, webUrls must match graph.provideBaseApiV1Service; each
    // provider is asked once per call.
    return provideBaseApiV1Service(graph, networkClientProvider.get(), gsonProvider.get(), webUrlsProvider.get());
  }

  public static BaseApiV1ServiceProvider create(AppModule graph,
      provider.Provider<NetworkClient> networkClientProvider, provider.Provider<com.google.gson.Gson> gsonProvider,
      provider.Provider<WebUrls> webUrlsProvider) {
    return new BaseApiV1ServiceProvider(graph, networkClientProvider, gsonProvider, webUrlsProvider);
  }

  /**
   * Static twin of get() for already resolved values.
   */
  public static BaseApiV1Service provideBaseApiV1Service(AppModule graph, NetworkClient networkClient,
      com.google.gson.Gson gson, WebUrls webUrls) {
    return Preconditions.checkNotNull(graph.provideBaseApiV1Service(networkClient, gson, webUrls));
  }
}
