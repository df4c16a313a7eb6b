/*
 * Produces an AppUserApi by handing the ApiClient from its provider to the module's
 * provideCartAppUserApi, then passing the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.cart.apis.AppUserApi;
import javax.inject.Provider;

public final class AppUserApiFactory implements Factory<AppUserApi> {
  private final AppModule module;

  private final Provider<ApiClient> argProvider;

  public AppUserApiFactory(AppModule module, Provider<ApiClient> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * Each call fetches an ApiClient from the provider and calls the module again, so two calls mean
   * two module calls.
   */
  @Override
  public AppUserApi get() {
    return provideAppUserApi(module, argProvider.get());
  }

  public static AppUserApiFactory create(AppModule module, Provider<ApiClient> argProvider) {
    return new AppUserApiFactory(module, argProvider);
  }

  public static AppUserApi provideAppUserApi(AppModule instance, ApiClient arg) {
    return Preconditions.checkNotNull(instance.provideCartAppUserApi(arg));
  }
}
