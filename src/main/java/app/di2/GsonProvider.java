/*
 * Supplies the Gson from graph.provideGson, passed through Preconditions.checkNotNull.
 */
package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class GsonProvider implements Factory {
  private final AppModule graph;

  public GsonProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public com.google.gson.Gson get() {
    // No instance is stored here, so each get() asks the graph again.
    return provideGson(graph);
  }

  public static GsonProvider create(AppModule graph) {
    return new GsonProvider(graph);
  }

  /**
   * Both BaseApiV1ServiceProvider and RetrofitProvider take this Gson as input.
   */
  public static com.google.gson.Gson provideGson(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideGson());
  }
}
