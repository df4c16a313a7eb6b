/*
 * Builds a PushNotifier by passing an ItemClient and an EnvironmentConfig, each taken from its own
 * provider, to the module's provideYkRepository, then through Preconditions.checkNotNull. The
 * PushNotifier type it yields is the second input type of RemoteConfigAlarmSchedulerFactory.
 */
package app.di2;

import app.cart.ItemClient;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.push.PushNotifier;
import config.EnvironmentConfig;
import javax.inject.Provider;

public final class PushNotifierFactory implements Factory<PushNotifier> {
  private final AppModule module;

  private final Provider<ItemClient> firstProvider;

  private final Provider<EnvironmentConfig> secondProvider;

  public PushNotifierFactory(AppModule module, Provider<ItemClient> firstProvider,
      Provider<EnvironmentConfig> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * ItemClient is requested first, then EnvironmentConfig; if the first provider throws, the
   * second is not called and the module is not called.
   */
  @Override
  public PushNotifier get() {
    return providePushNotifier(module, firstProvider.get(), secondProvider.get());
  }

  public static PushNotifierFactory create(AppModule module, Provider<ItemClient> firstProvider,
      Provider<EnvironmentConfig> secondProvider) {
    return new PushNotifierFactory(module, firstProvider, secondProvider);
  }

  public static PushNotifier providePushNotifier(AppModule instance, ItemClient arg1,
      EnvironmentConfig arg2) {
    return Preconditions.checkNotNull(instance.provideYkRepository(arg1, arg2));
  }
}
