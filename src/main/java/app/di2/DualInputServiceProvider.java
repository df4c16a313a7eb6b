/*
 * Produces a ChangePaymentCvsRepository from a BnplDataStore and a CoroutineDispatcher. get()
 * reads both providers and calls provideDualInputService, which delegates to
 * graph.provideBnplCartStore and passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.ChangePaymentCvsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class DualInputServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<BnplDataStore> bnplDataStoreProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public DualInputServiceProvider(AppModule graph, javax.inject.Provider<BnplDataStore> bnplDataStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.graph = graph;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePaymentCvsRepository get() {
    // The data store is requested before the dispatcher, and both are requested on every call.
    return provideDualInputService(graph, bnplDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static DualInputServiceProvider create(AppModule graph,
      javax.inject.Provider<BnplDataStore> bnplDataStoreProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DualInputServiceProvider(graph, bnplDataStoreProvider, dispatcherProvider);
  }

  /**
   * SecondaryRepositoryProvider takes the same two input types but calls
   * graph.provideBnplHistoryStore, so the two factories are not interchangeable.
   */
  public static ChangePaymentCvsRepository provideDualInputService(AppModule graph,
      BnplDataStore bnplDataStore, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNull(graph.provideBnplCartStore(bnplDataStore, dispatcher));
  }
}
