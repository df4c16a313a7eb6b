/*
 * Creates a MonthlyBillingRepository from a BnplDataStore and a coroutine dispatcher through
 * AppModule.provideBnplCheckoutStore. Both inputs come from providers captured at construction;
 * get() resolves them and delegates to the static provide, which holds the only module call. The
 * dispatcher is injected rather than chosen here, so which dispatcher the repository receives is
 * fixed by the provider passed in, not by this class.
 */
package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.MonthlyBillingRepository;

public final class MonthlyBillingRepositoryFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<BnplDataStore> bnplDataStoreProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider;

  public MonthlyBillingRepositoryFactory(AppModule module, javax.inject.Provider<BnplDataStore> bnplDataStoreProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MonthlyBillingRepositoryFactory create(AppModule module, javax.inject.Provider<BnplDataStore> bnplDataStoreProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> coroutineDispatcherProvider) {
    return new MonthlyBillingRepositoryFactory(module, bnplDataStoreProvider, coroutineDispatcherProvider);
  }

  public static MonthlyBillingRepository provide(AppModule module,
      BnplDataStore bnplDataStore, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBnplCheckoutStore(bnplDataStore, coroutineDispatcher));
  }

  @Override
  public MonthlyBillingRepository get() {
    // The data store is requested before the dispatcher, matching left-to-right argument
    // evaluation; if the first provider throws, the dispatcher is never requested.
    return provide(module, bnplDataStoreProvider.get(), coroutineDispatcherProvider.get());
  }
}
