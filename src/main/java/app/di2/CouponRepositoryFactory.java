/*
 * Creates a CouponRepository by passing a CouponDataStore and a CoroutineDispatcher, taken from
 * two providers, to the module's provideCouponRepository. Across CouponApiFactory,
 * CouponDataStoreFactory and this class the types chain from ApiClient to CouponApi, then to
 * CouponDataStore, then to CouponRepository.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import coupon.data.CouponDataStore;
import coupon.data.CouponRepository;
import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
  private final AppModule module;

  private final Provider<CouponDataStore> firstProvider;

  private final Provider<CoroutineDispatcher> secondProvider;

  public CouponRepositoryFactory(AppModule module, Provider<CouponDataStore> firstProvider,
      Provider<CoroutineDispatcher> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CouponRepository get() {
    return provideCouponRepository(module, firstProvider.get(), secondProvider.get());
  }

  public static CouponRepositoryFactory create(AppModule module,
      Provider<CouponDataStore> firstProvider, Provider<CoroutineDispatcher> secondProvider) {
    return new CouponRepositoryFactory(module, firstProvider, secondProvider);
  }

  /**
   * Both arguments are forwarded unchanged, and the module's result passes through
   * Preconditions.checkNotNull.
   */
  public static CouponRepository provideCouponRepository(AppModule instance, CouponDataStore arg1,
      CoroutineDispatcher arg2) {
    return Preconditions.checkNotNull(instance.provideCouponRepository(arg1, arg2));
  }
}
