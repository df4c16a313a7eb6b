package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.RenretecDataStore;
import app.bnpl.RenretecRepository;
import dagger.internal.Factory;
import di.runtime.Preconditions;

/**
 * Produces RenretecRepository via graph.provideBnplRenretecRepository from the Renretec and Bnpl data
 * stores.
 */
public final class RenretecRepositoryProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<RenretecDataStore> renretecDataStoreProvider;

  private final javax.inject.Provider<BnplDataStore> bnplDataStoreProvider;

  public RenretecRepositoryProvider(AppModule graph, javax.inject.Provider<RenretecDataStore> renretecDataStoreProvider,
      javax.inject.Provider<BnplDataStore> bnplDataStoreProvider) {
    this.graph = graph;
    this.renretecDataStoreProvider = renretecDataStoreProvider;
    this.bnplDataStoreProvider = bnplDataStoreProvider;
  }

  @Override
  public RenretecRepository get() {
    // The Renretec store is fetched before the Bnpl store, each once per get(); nothing is kept.
    return provideRenretecRepository(graph, renretecDataStoreProvider.get(), bnplDataStoreProvider.get());
  }

  public static RenretecRepositoryProvider create(AppModule graph, javax.inject.Provider<RenretecDataStore> renretecDataStoreProvider,
      javax.inject.Provider<BnplDataStore> bnplDataStoreProvider) {
    return new RenretecRepositoryProvider(graph, renretecDataStoreProvider, bnplDataStoreProvider);
  }

  /**
   * Static twin; argument order must match graph.provideBnplRenretecRepository.
   */
  public static RenretecRepository provideRenretecRepository(AppModule graph, RenretecDataStore renretecDataStore,
      BnplDataStore bnplDataStore) {
    return Preconditions.checkNotNull(graph.provideBnplRenretecRepository(renretecDataStore, bnplDataStore));
  }
}
