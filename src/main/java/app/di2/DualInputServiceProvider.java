package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.ChangePaymentCvsRepository;
import dispatch.WorkDispatcher;
import inject.Factory;
import di.runtime.Preconditions;

/**
 * Produces a ChangePaymentCvsRepository via graph.provideBnplCartStore; the names differ, so trace
 * by the graph method.
 */
public final class DualInputServiceProvider implements Factory {
  private final AppModule graph;

  private final provider.Provider<BnplDataStore> bnplDataStoreProvider;

  private final provider.Provider<WorkDispatcher> dispatcherProvider;

  public DualInputServiceProvider(AppModule graph, provider.Provider<BnplDataStore> bnplDataStoreProvider,
      provider.Provider<WorkDispatcher> dispatcherProvider) {
    this.graph = graph;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePaymentCvsRepository get() {
    // The data store is fetched before the dispatcher because Java evaluates arguments left to
    // right.
    return provideDualInputService(graph, bnplDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static DualInputServiceProvider create(AppModule graph,
      provider.Provider<BnplDataStore> bnplDataStoreProvider, provider.Provider<WorkDispatcher> dispatcherProvider) {
    return new DualInputServiceProvider(graph, bnplDataStoreProvider, dispatcherProvider);
  }

  /**
   * Static entry for callers that already hold both values.
   */
  public static ChangePaymentCvsRepository provideDualInputService(AppModule graph,
      BnplDataStore bnplDataStore, WorkDispatcher dispatcher) {
    return Preconditions.checkNotNull(graph.provideBnplCartStore(bnplDataStore, dispatcher));
  }
}
