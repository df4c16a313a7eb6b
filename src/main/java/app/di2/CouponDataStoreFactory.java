/*
 * Builds a CouponDataStore by calling the module's provideCouponDataStore with a CouponApi and an
 * OpenApiHelper, each pulled from its own provider. The CouponApi it needs is the type
 * CouponApiFactory produces, and its CouponDataStore output is the first input type of
 * CouponRepositoryFactory.
 */
package app.di2;

import app.bnpl.OpenApiHelper;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.jaltavia.api.apis.CouponApi;
import coupon.data.CouponDataStore;
import javax.inject.Provider;

public final class CouponDataStoreFactory implements Factory<CouponDataStore> {
  private final AppModule module;

  private final Provider<CouponApi> couponApiProvider;

  private final Provider<OpenApiHelper> secondProvider;

  public CouponDataStoreFactory(AppModule module, Provider<CouponApi> couponApiProvider,
      Provider<OpenApiHelper> secondProvider) {
    this.module = module;
    this.couponApiProvider = couponApiProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * On every call the CouponApi provider is read first, then the OpenApiHelper provider.
   */
  @Override
  public CouponDataStore get() {
    return provideCouponDataStore(module, couponApiProvider.get(), secondProvider.get());
  }

  public static CouponDataStoreFactory create(AppModule module,
      Provider<CouponApi> couponApiProvider, Provider<OpenApiHelper> secondProvider) {
    return new CouponDataStoreFactory(module, couponApiProvider, secondProvider);
  }

  public static CouponDataStore provideCouponDataStore(AppModule instance, CouponApi arg1,
      OpenApiHelper arg2) {
    return Preconditions.checkNotNull(instance.provideCouponDataStore(arg1, arg2));
  }
}
