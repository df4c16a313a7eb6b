/*
 * Returns the CompositeDisposable that graph.provideHoStore gives, passed through
 * Preconditions.checkNotNull; the AppModule is the only input.
 */
package app.di2;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class BaseServiceProvider implements Factory {
  private final AppModule graph;

  public BaseServiceProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public CompositeDisposable get() {
    // No instance is kept here; each get() asks the graph again.
    return provideBaseService(graph);
  }

  public static BaseServiceProvider create(AppModule graph) {
    return new BaseServiceProvider(graph);
  }

  public static CompositeDisposable provideBaseService(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideHoStore());
  }
}
