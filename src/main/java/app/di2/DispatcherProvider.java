/*
 * Supplies the CoroutineDispatcher from graph.provideCoroutineDispatcher; get() and the static
 * provideDispatcher share one path.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class DispatcherProvider implements Factory {
  private final AppModule graph;

  public DispatcherProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public CoroutineDispatcher get() {
    // The graph is asked on every call, so whether the same dispatcher comes back is up to
    // AppModule.
    return provideDispatcher(graph);
  }

  public static DispatcherProvider create(AppModule graph) {
    return new DispatcherProvider(graph);
  }

  /**
   * Returns CoroutineDispatcher from graph.provideCoroutineDispatcher; several factories here take
   * CoroutineDispatcher as input.
   */
  public static CoroutineDispatcher provideDispatcher(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideCoroutineDispatcher());
  }
}
