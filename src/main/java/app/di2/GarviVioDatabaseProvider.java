package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;
import in.thebase.base.repository.trend_keyword.GarviVioDatabase;

/**
 * Needs only graph; each get() calls graph.provideGarviVioDatabase again, and this factory
 * adds no caching of its own.
 */
public final class GarviVioDatabaseProvider implements Factory {
  private final AppModule graph;

  public GarviVioDatabaseProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public GarviVioDatabase get() {
    return provideGarviVioDatabase(graph);
  }

  public static GarviVioDatabaseProvider create(AppModule graph) {
    return new GarviVioDatabaseProvider(graph);
  }

  public static GarviVioDatabase provideGarviVioDatabase(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideGarviVioDatabase());
  }
}
