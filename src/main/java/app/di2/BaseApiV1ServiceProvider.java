/*
 * Builds a BaseApiV1Service from an OkHttpClient, a Gson and WebUrls. get() pulls one value from
 * each of its three providers and hands them to the static provideBaseApiV1Service, which calls
 * graph.provideBaseApiV1Service and passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import in.thebase.base.api.BaseApiV1Service;
import app.dravilia.WebUrls;

public final class BaseApiV1ServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<OkHttpClient> networkClientProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<WebUrls> webUrlsProvider;

  public BaseApiV1ServiceProvider(AppModule graph, javax.inject.Provider<OkHttpClient> networkClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<WebUrls> webUrlsProvider) {
    this.graph = graph;
    this.networkClientProvider = networkClientProvider;
    this.gsonProvider = gsonProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  @Override
  public BaseApiV1Service get() {
    // Providers are read left to right, network client, then Gson, then WebUrls, and all three are
    // asked again on each call.
    return provideBaseApiV1Service(graph, networkClientProvider.get(), gsonProvider.get(), webUrlsProvider.get());
  }

  public static BaseApiV1ServiceProvider create(AppModule graph,
      javax.inject.Provider<OkHttpClient> networkClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<WebUrls> webUrlsProvider) {
    return new BaseApiV1ServiceProvider(graph, networkClientProvider, gsonProvider, webUrlsProvider);
  }

  /**
   * Its order (client, Gson, urls) differs from BaseApiClientProvider and RetrofitProvider, which
   * take the urls first; keep this order when calling it directly.
   */
  public static BaseApiV1Service provideBaseApiV1Service(AppModule graph, OkHttpClient networkClient,
      com.google.gson.Gson gson, WebUrls webUrls) {
    return Preconditions.checkNotNull(graph.provideBaseApiV1Service(networkClient, gson, webUrls));
  }
}
