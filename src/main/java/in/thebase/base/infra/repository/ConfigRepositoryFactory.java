/*
 * Dagger factory that builds an EventTracker around a TrackLogSender. get() resolves the sender
 * from the provider on each call and passes it to the static createRepository, which also accepts
 * a sender directly.
 */
package in.thebase.base.infra.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.track.TrackLogSender;

public final class ConfigRepositoryFactory implements Factory<EventTracker> {
  private final Provider<TrackLogSender> configProvider;

  public ConfigRepositoryFactory(Provider<TrackLogSender> configProvider) {
    this.configProvider = configProvider;
  }

  public static ConfigRepositoryFactory create(
      Provider<TrackLogSender> configProvider) {
    return new ConfigRepositoryFactory(configProvider);
  }

  public static EventTracker createRepository(TrackLogSender config) {
    return new EventTracker(config);
  }

  @Override
  public EventTracker get() {
    // A new EventTracker is built on each call; this factory holds no shared instance.
    return createRepository(configProvider.get());
  }
}
