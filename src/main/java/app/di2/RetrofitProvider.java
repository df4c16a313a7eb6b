/*
 * Builds a Retrofit instance from WebUrls, an OkHttpClient and a Gson. Unlike the factories around
 * it, it holds a RetrofitModule rather than an AppModule and calls module.providesRetrofit, then
 * passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import retrofit2.Retrofit;
import app.dravilia.WebUrls;

public final class RetrofitProvider implements Factory {
  private final RetrofitModule module;

  private final javax.inject.Provider<WebUrls> webUrlsProvider;

  private final javax.inject.Provider<OkHttpClient> networkClientProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitProvider(RetrofitModule module, javax.inject.Provider<WebUrls> webUrlsProvider,
      javax.inject.Provider<OkHttpClient> networkClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.webUrlsProvider = webUrlsProvider;
    this.networkClientProvider = networkClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Values are read left to right, urls, then client, then Gson, and every provider is asked
    // again on each get().
    return provideRetrofit(module, webUrlsProvider.get(), networkClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(RetrofitModule module, javax.inject.Provider<WebUrls> webUrlsProvider,
      javax.inject.Provider<OkHttpClient> networkClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitProvider(module, webUrlsProvider, networkClientProvider, gsonProvider);
  }

  /**
   * Here WebUrls comes first; BaseApiV1ServiceProvider takes the same three types but with the
   * client first.
   */
  public static Retrofit provideRetrofit(RetrofitModule module, WebUrls webUrls, OkHttpClient networkClient,
      com.google.gson.Gson gson) {
    return Preconditions.checkNotNull(module.providesRetrofit(webUrls, networkClient, gson));
  }
}
