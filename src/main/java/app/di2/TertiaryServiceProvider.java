/*
 * Supplies a WebMessageParser from graph.provideWebCartErrorCache, passed through
 * Preconditions.checkNotNull; the AppModule is the only input.
 */
package app.di2;

import app.cart.mapper.WebMessageParser;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class TertiaryServiceProvider implements Factory {
  private final AppModule graph;

  public TertiaryServiceProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public WebMessageParser get() {
    // Each call asks the graph again; nothing is cached.
    return provideTertiaryService(graph);
  }

  public static TertiaryServiceProvider create(AppModule graph) {
    return new TertiaryServiceProvider(graph);
  }

  public static WebMessageParser provideTertiaryService(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideWebCartErrorCache());
  }
}
