package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class RemoteConfigProvider implements Factory {
  private final AppModule graph;

  public RemoteConfigProvider(AppModule graph) {
    this.graph = graph;
  }

  @Override
  public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
    return provideRemoteConfig(graph);
  }

  public static RemoteConfigProvider create(AppModule graph) {
    return new RemoteConfigProvider(graph);
  }

  /**
   * The result goes through Preconditions.checkNotNull; no other input is needed, so graph alone
   * decides the instance.
   */
  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(AppModule graph) {
    return Preconditions.checkNotNull(graph.provideRemoteConfig());
  }
}
