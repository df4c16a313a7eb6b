/*
 * Builds a RemoteConfigAlarmScheduler from an EnvironmentConfig and a PushNotifier, each taken
 * from its own provider, through the module's provideLocalNotificationManager and then
 * Preconditions.checkNotNull. The PushNotifier type it needs is the one PushNotifierFactory builds
 * from an ItemClient and an EnvironmentConfig.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.notify.RemoteConfigAlarmScheduler;
import app.push.PushNotifier;
import config.EnvironmentConfig;
import javax.inject.Provider;

public final class RemoteConfigAlarmSchedulerFactory implements Factory<RemoteConfigAlarmScheduler> {
  private final AppModule module;

  private final Provider<EnvironmentConfig> firstProvider;

  private final Provider<PushNotifier> secondProvider;

  public RemoteConfigAlarmSchedulerFactory(AppModule module, Provider<EnvironmentConfig> firstProvider,
      Provider<PushNotifier> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * EnvironmentConfig is fetched before PushNotifier; if the first provider throws, the second is
   * never queried.
   */
  @Override
  public RemoteConfigAlarmScheduler get() {
    return provideRemoteConfigAlarmScheduler(module, firstProvider.get(), secondProvider.get());
  }

  public static RemoteConfigAlarmSchedulerFactory create(AppModule module,
      Provider<EnvironmentConfig> firstProvider, Provider<PushNotifier> secondProvider) {
    return new RemoteConfigAlarmSchedulerFactory(module, firstProvider, secondProvider);
  }

  public static RemoteConfigAlarmScheduler provideRemoteConfigAlarmScheduler(AppModule instance,
      EnvironmentConfig arg1, PushNotifier arg2) {
    return Preconditions.checkNotNull(instance.provideLocalNotificationManager(arg1, arg2));
  }
}
