/*
 * Supplies a RenretecDataStore that the AppModule builds with no other input; get() and the static
 * provideRenretecDataStore follow the same path.
 */
package app.di2;

import app.bnpl.RenretecDataStore;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class RenretecDataStoreProvider implements Factory {
  private final AppModule graph;

  public RenretecDataStoreProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public RenretecDataStore get() {
    // Nothing is cached; each call goes back to the graph.
    return provideRenretecDataStore(graph);
  }

  public static RenretecDataStoreProvider create(AppModule graph) {
    return new RenretecDataStoreProvider(graph);
  }

  /**
   * Needs only graph, via provideBnplRenretecStore; RenretecRepositoryProvider takes this
   * RenretecDataStore type as input.
   */
  public static RenretecDataStore provideRenretecDataStore(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideBnplRenretecStore());
  }
}
