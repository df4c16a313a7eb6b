/*
 * Produces a PaymentMethodDetailRepository from a BnplDataStore and a CoroutineDispatcher. get()
 * reads both providers and calls provideSecondaryRepository, which delegates to
 * graph.provideBnplHistoryStore and passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.PaymentMethodDetailRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class SecondaryRepositoryProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<BnplDataStore> bnplDataStoreProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public SecondaryRepositoryProvider(AppModule graph, javax.inject.Provider<BnplDataStore> bnplDataStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.graph = graph;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentMethodDetailRepository get() {
    // The store is fetched before the dispatcher, and both are fetched on every call.
    return provideSecondaryRepository(graph, bnplDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static SecondaryRepositoryProvider create(AppModule graph,
      javax.inject.Provider<BnplDataStore> bnplDataStoreProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SecondaryRepositoryProvider(graph, bnplDataStoreProvider, dispatcherProvider);
  }

  /**
   * DualInputServiceProvider has the same parameter types but calls graph.provideBnplCartStore and
   * returns a ChangePaymentCvsRepository.
   */
  public static PaymentMethodDetailRepository provideSecondaryRepository(AppModule graph,
      BnplDataStore bnplDataStore, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNull(graph.provideBnplHistoryStore(bnplDataStore, dispatcher));
  }
}
