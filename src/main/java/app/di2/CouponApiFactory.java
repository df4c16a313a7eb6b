/*
 * Produces a CouponApi by handing the provider's ApiClient to the module's provideCouponApi and
 * passing the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.api.apis.CouponApi;
import javax.inject.Provider;
import app.cart.moshi.ApiClient;

public final class CouponApiFactory implements Factory<CouponApi> {
  private final AppModule module;

  private final Provider<ApiClient> argProvider;

  public CouponApiFactory(AppModule module, Provider<ApiClient> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public CouponApi get() {
    return provideCouponApi(module, argProvider.get());
  }

  public static CouponApiFactory create(AppModule module, Provider<ApiClient> argProvider) {
    return new CouponApiFactory(module, argProvider);
  }

  /**
   * instance is dereferenced, so it must be non-null; arg is forwarded unchanged to the module.
   */
  public static CouponApi provideCouponApi(AppModule instance, ApiClient arg) {
    return Preconditions.checkNotNull(instance.provideCouponApi(arg));
  }
}
