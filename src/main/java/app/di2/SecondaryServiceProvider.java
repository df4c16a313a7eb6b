/*
 * Supplies a WebCartErrorsParser from graph.provideWebCartErrorMapper, passed through
 * Preconditions.checkNotNull; the AppModule is the only input.
 */
package app.di2;

import app.cart.mapper.WebCartErrorsParser;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class SecondaryServiceProvider implements Factory {
  private final AppModule graph;

  public SecondaryServiceProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public WebCartErrorsParser get() {
    // The graph is asked again on every call; this class stores nothing.
    return provideSecondaryService(graph);
  }

  public static SecondaryServiceProvider create(AppModule graph) {
    return new SecondaryServiceProvider(graph);
  }

  public static WebCartErrorsParser provideSecondaryService(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideWebCartErrorMapper());
  }
}
