/*
 * Builds a BuildEnvironment. get() pulls an EnvironmentConfig from its provider and hands it, with
 * the AppModule, to the static provideAltService, which calls graph.provideDebugMenuEnable.
 * create() only wraps the constructor, so both ways of building this factory keep the same two
 * references.
 */
package app.di2;

import config.BuildEnvironment;
import config.EnvironmentConfig;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class AltServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  public AltServiceProvider(AppModule graph, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    this.graph = graph;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public BuildEnvironment get() {
    // A fresh EnvironmentConfig is requested on every get(); any reuse depends on that provider,
    // not on this class.
    return provideAltService(graph, environmentConfigProvider.get());
  }

  public static AltServiceProvider create(AppModule graph,
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new AltServiceProvider(graph, environmentConfigProvider);
  }

  /**
   * Static twin of get(); the result goes through Preconditions.checkNotNull like the siblings
   * here.
   */
  public static BuildEnvironment provideAltService(AppModule graph, EnvironmentConfig environmentConfig) {
    return Preconditions.checkNotNull(graph.provideDebugMenuEnable(environmentConfig));
  }
}
