/*
 * Yields an ErrorCodeMapperApiDataStore, not the api itself: it takes an ErrorCodeMapperApi from
 * its provider and passes it to the module's provideErrorCodeApiStore, and the result goes through
 * Preconditions.checkNotNull.
 */
package app.di2;

import app.checkout.ErrorCodeMapperApiDataStore;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.cart.apis.ErrorCodeMapperApi;
import javax.inject.Provider;

public final class ErrorCodeMapperApiFactory implements Factory<ErrorCodeMapperApiDataStore> {
  private final AppModule module;

  private final Provider<ErrorCodeMapperApi> argProvider;

  public ErrorCodeMapperApiFactory(AppModule module, Provider<ErrorCodeMapperApi> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * The api object is requested from the provider on each call, and a new module call follows
   * every time.
   */
  @Override
  public ErrorCodeMapperApiDataStore get() {
    return provideErrorCodeMapperApiDataStore(module, argProvider.get());
  }

  public static ErrorCodeMapperApiFactory create(AppModule module,
      Provider<ErrorCodeMapperApi> argProvider) {
    return new ErrorCodeMapperApiFactory(module, argProvider);
  }

  public static ErrorCodeMapperApiDataStore provideErrorCodeMapperApiDataStore(AppModule instance,
      ErrorCodeMapperApi arg) {
    return Preconditions.checkNotNull(instance.provideErrorCodeApiStore(arg));
  }
}
