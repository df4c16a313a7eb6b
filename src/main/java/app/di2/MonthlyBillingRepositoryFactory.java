package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.MonthlyBillingRepository;

/**
 * Supplies MonthlyBillingRepository from AppModule.provideBnplCheckoutStore, given a BnplDataStore
 * and the value from coroutineDispatcherProvider.
 */
public final class MonthlyBillingRepositoryFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<BnplDataStore> bnplDataStoreProvider;

  private final yp.a_2<zs.g0_2> coroutineDispatcherProvider;

  public MonthlyBillingRepositoryFactory(AppModule module, yp.a_2<BnplDataStore> bnplDataStoreProvider,
      yp.a_2<zs.g0_2> coroutineDispatcherProvider) {
    this.module = module;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MonthlyBillingRepositoryFactory create(AppModule module, yp.a_2<BnplDataStore> bnplDataStoreProvider,
      yp.a_2<zs.g0_2> coroutineDispatcherProvider) {
    return new MonthlyBillingRepositoryFactory(module, bnplDataStoreProvider, coroutineDispatcherProvider);
  }

  public static MonthlyBillingRepository provide(AppModule module,
      BnplDataStore bnplDataStore, zs.g0_2 coroutineDispatcher) {
    return rf.b_2.e(module.provideBnplCheckoutStore(bnplDataStore, coroutineDispatcher));
  }

  @Override
  public MonthlyBillingRepository get() {
    // Both providers are read on every call, the data store first.
    return provide(module, bnplDataStoreProvider.get(), coroutineDispatcherProvider.get());
  }
}
