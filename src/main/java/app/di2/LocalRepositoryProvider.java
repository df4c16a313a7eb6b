/*
 * Produces an OsPushSettingsRepository from a NotificationStatus. get() asks
 * notificationStatusProvider for the status and passes it to provideLocalRepository, which calls
 * graph.provideOsPushSettingsRepository.
 */
package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;
import notification.NotificationStatus;
import in.thebase.base.infra.repository.OsPushSettingsRepository;

public final class LocalRepositoryProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<NotificationStatus> notificationStatusProvider;

  public LocalRepositoryProvider(AppModule graph,
      javax.inject.Provider<NotificationStatus> notificationStatusProvider) {
    this.graph = graph;
    this.notificationStatusProvider = notificationStatusProvider;
  }

  @Override
  public OsPushSettingsRepository get() {
    // NotificationStatus is the type PrimaryServiceProvider builds, so that factory can feed this
    // one; the status is fetched again on every call.
    return provideLocalRepository(graph, notificationStatusProvider.get());
  }

  public static LocalRepositoryProvider create(AppModule graph,
      javax.inject.Provider<NotificationStatus> notificationStatusProvider) {
    return new LocalRepositoryProvider(graph, notificationStatusProvider);
  }

  /**
   * Static twin of get(); the result goes through Preconditions.checkNotNull like the siblings
   * here.
   */
  public static OsPushSettingsRepository provideLocalRepository(AppModule graph,
      NotificationStatus notificationStatus) {
    return Preconditions.checkNotNull(graph.provideOsPushSettingsRepository(notificationStatus));
  }
}
