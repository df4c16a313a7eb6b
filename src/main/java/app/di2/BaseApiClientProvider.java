/*
 * Wires WebUrls and an OkHttpClient into an ApiClient. get() reads both from their providers and
 * calls the static provideBaseApiClient, which delegates to graph.provideApiClient and passes the
 * result through Preconditions.checkNotNull.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import app.dravilia.WebUrls;

/**
 * Produces ApiClient via graph.provideApiClient; HomeApiProvider and AppUserApiProvider both
 * take ApiClient as input.
 */
public final class BaseApiClientProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<WebUrls> webUrlsProvider;

  private final javax.inject.Provider<OkHttpClient> networkClientProvider;

  public BaseApiClientProvider(AppModule graph, javax.inject.Provider<WebUrls> webUrlsProvider,
      javax.inject.Provider<OkHttpClient> networkClientProvider) {
    this.graph = graph;
    this.webUrlsProvider = webUrlsProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ApiClient get() {
    // Java evaluates arguments left to right, so webUrlsProvider is asked before
    // networkClientProvider, and both are asked again on every get().
    return provideBaseApiClient(graph, webUrlsProvider.get(), networkClientProvider.get());
  }

  public static BaseApiClientProvider create(AppModule graph, javax.inject.Provider<WebUrls> webUrlsProvider,
      javax.inject.Provider<OkHttpClient> networkClientProvider) {
    return new BaseApiClientProvider(graph, webUrlsProvider, networkClientProvider);
  }

  /**
   * Parameter order here is webUrls then networkClient, the same order graph.provideApiClient
   * receives them in.
   */
  public static ApiClient provideBaseApiClient(AppModule graph, WebUrls webUrls, OkHttpClient networkClient) {
    return Preconditions.checkNotNull(graph.provideApiClient(webUrls, networkClient));
  }
}
