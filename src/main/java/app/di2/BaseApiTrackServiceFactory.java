/*
 * Supplies a BaseApiTrackService by collecting an OkHttpClient, a Gson and an EnvironmentConfig
 * from three providers and handing them, with the AppModule, to its provideTrackApi method. The
 * instance path (constructor or create, then get) and the static provideBaseApiTrack path end in
 * the same module call. Code that already holds the three values can therefore use the static
 * method without providers.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.google.gson.Gson;
import config.EnvironmentConfig;
import okhttp3.OkHttpClient;
import in.thebase.base.infra.datastore.api.BaseApiTrackService;
import javax.inject.Provider;

public final class BaseApiTrackServiceFactory implements Factory<BaseApiTrackService> {
  private final AppModule module;

  private final Provider<OkHttpClient> firstProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EnvironmentConfig> thirdProvider;

  /**
   * Keeps the references only; no provider is queried until get().
   */
  public BaseApiTrackServiceFactory(AppModule module, Provider<OkHttpClient> firstProvider,
      Provider<Gson> gsonProvider, Provider<EnvironmentConfig> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.gsonProvider = gsonProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public BaseApiTrackService get() {
    // Providers are queried left to right: OkHttpClient, then Gson, then EnvironmentConfig; an
    // exception in one stops the later ones from being called.
    return provideBaseApiTrack(module, firstProvider.get(), gsonProvider.get(), thirdProvider.get());
  }

  public static BaseApiTrackServiceFactory create(AppModule module,
      Provider<OkHttpClient> firstProvider, Provider<Gson> gsonProvider,
      Provider<EnvironmentConfig> thirdProvider) {
    return new BaseApiTrackServiceFactory(module, firstProvider, gsonProvider, thirdProvider);
  }

  /**
   * instance is dereferenced, so it must be non-null; the module's return value is passed through
   * Preconditions.checkNotNull before it is returned.
   */
  public static BaseApiTrackService provideBaseApiTrack(AppModule instance, OkHttpClient arg1,
      Gson arg2, EnvironmentConfig arg3) {
    return Preconditions.checkNotNull(instance.provideTrackApi(arg1, arg2, arg3));
  }
}
