package app.di2;

import http.NetworkClient;
import inject.Factory;
import di.runtime.Preconditions;
import retrofit2.Retrofit;
import app.dravilia.WebUrls;

/**
 * Uses RetrofitModule instead of AppModule; takes the same three inputs as
 * BaseApiV1ServiceProvider, in a different order.
 */
public final class RetrofitProvider implements Factory {
  private final RetrofitModule module;

  private final provider.Provider<WebUrls> webUrlsProvider;

  private final provider.Provider<NetworkClient> networkClientProvider;

  private final provider.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitProvider(RetrofitModule module, provider.Provider<WebUrls> webUrlsProvider,
      provider.Provider<NetworkClient> networkClientProvider, provider.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.webUrlsProvider = webUrlsProvider;
    this.networkClientProvider = networkClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Order is webUrls, networkClient, gson, matching module.provideRetrofit; providers are asked
    // in that order.
    return provideRetrofit(module, webUrlsProvider.get(), networkClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(RetrofitModule module, provider.Provider<WebUrls> webUrlsProvider,
      provider.Provider<NetworkClient> networkClientProvider, provider.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitProvider(module, webUrlsProvider, networkClientProvider, gsonProvider);
  }

  /**
   * Static twin of get() for already resolved values.
   */
  public static Retrofit provideRetrofit(RetrofitModule module, WebUrls webUrls, NetworkClient networkClient,
      com.google.gson.Gson gson) {
    return Preconditions.checkNotNull(module.provideRetrofit(webUrls, networkClient, gson));
  }
}
