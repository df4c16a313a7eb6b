/*
 * Hands out the FirebaseOptions from graph.provideFirebaseApp, either through get() or through the
 * static provideFirebaseApp.
 */
package app.di2;

import dagger.internal.Factory;

public final class FirebaseAppProvider implements Factory {
  private final AppModule graph;

  public FirebaseAppProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public com.google.firebase.FirebaseOptions get() {
    // Nothing is cached here; each call asks the graph again.
    return provideFirebaseApp(graph);
  }

  public static FirebaseAppProvider create(AppModule graph) {
    return new FirebaseAppProvider(graph);
  }

  /**
   * Unlike sibling factories, this skips Preconditions.checkNotNull and returns graph's result as
   * is.
   */
  public static com.google.firebase.FirebaseOptions provideFirebaseApp(AppModule graph) {
    return graph.provideFirebaseApp();
  }
}
