package app.di2;

import dispatch.WorkDispatcher;
import inject.Factory;
import di.runtime.Preconditions;

public final class DispatcherProvider implements Factory {
  private final AppModule graph;

  public DispatcherProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public WorkDispatcher get() {
    return provideDispatcher(graph);
  }

  public static DispatcherProvider create(AppModule graph) {
    return new DispatcherProvider(graph);
  }

  /**
   * Returns WorkDispatcher from graph.provideCoroutineDispatcher; several factories here take
   * WorkDispatcher as input.
   */
  public static WorkDispatcher provideDispatcher(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideCoroutineDispatcher());
  }
}
