/*
 * Produces an AutoBackupState from a PaySessionStore. get() asks paySessionStoreProvider for the
 * store, then the static provideAuxiliaryService hands it to graph.provideAutoBackupRepository and
 * passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.deeplink.AutoBackupState;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import prefs.PaySessionStore;

public final class AuxiliaryServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<PaySessionStore> paySessionStoreProvider;

  public AuxiliaryServiceProvider(AppModule graph, javax.inject.Provider<PaySessionStore> paySessionStoreProvider) {
    this.graph = graph;
    this.paySessionStoreProvider = paySessionStoreProvider;
  }

  @Override
  public AutoBackupState get() {
    return provideAuxiliaryService(graph, paySessionStoreProvider.get());
  }

  public static AuxiliaryServiceProvider create(AppModule graph,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider) {
    return new AuxiliaryServiceProvider(graph, paySessionStoreProvider);
  }

  /**
   * Callers that already hold a PaySessionStore can call this static method directly and skip the
   * provider.
   */
  public static AutoBackupState provideAuxiliaryService(AppModule graph, PaySessionStore paySessionStore) {
    return Preconditions.checkNotNull(graph.provideAutoBackupRepository(paySessionStore));
  }
}
