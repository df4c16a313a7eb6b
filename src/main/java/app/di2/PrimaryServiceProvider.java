/*
 * Supplies a NotificationStatus from graph.providePushSettingsStore, passed through
 * Preconditions.checkNotNull; LocalRepositoryProvider takes this type as its input.
 */
package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;
import notification.NotificationStatus;

public final class PrimaryServiceProvider implements Factory {
  private final AppModule graph;

  public PrimaryServiceProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public NotificationStatus get() {
    // Each call asks the graph again.
    return providePrimaryService(graph);
  }

  public static PrimaryServiceProvider create(AppModule graph) {
    return new PrimaryServiceProvider(graph);
  }

  public static NotificationStatus providePrimaryService(AppModule graph) {
    return Preconditions.checkNotNull(graph.providePushSettingsStore());
  }
}
