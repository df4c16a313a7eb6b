/*
 * Builds an UnreadCountManager by calling the module's provideStatusRepository with a
 * SessionHelper, an EnvironmentConfig and a FirebaseAuthRepository, each taken from its own
 * provider. get() and the static provideUnreadCountManager share that call, so callers already
 * holding all three values can skip the providers. The result passes through
 * Preconditions.checkNotNull on both routes.
 */
package app.di2;

import app.chat.message.UnreadCountManager;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.notify.SessionHelper;
import app.repository.FirebaseAuthRepository;
import config.EnvironmentConfig;
import javax.inject.Provider;

public final class UnreadCountManagerFactory implements Factory<UnreadCountManager> {
  private final AppModule module;

  private final Provider<SessionHelper> firstProvider;

  private final Provider<EnvironmentConfig> secondProvider;

  private final Provider<FirebaseAuthRepository> thirdProvider;

  public UnreadCountManagerFactory(AppModule module, Provider<SessionHelper> firstProvider,
      Provider<EnvironmentConfig> secondProvider, Provider<FirebaseAuthRepository> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Providers are read left to right, SessionHelper, then EnvironmentConfig, then
   * FirebaseAuthRepository; if one throws, the later ones and the module are not called.
   */
  @Override
  public UnreadCountManager get() {
    return provideUnreadCountManager(module, firstProvider.get(), secondProvider.get(),
        thirdProvider.get());
  }

  public static UnreadCountManagerFactory create(AppModule module,
      Provider<SessionHelper> firstProvider, Provider<EnvironmentConfig> secondProvider,
      Provider<FirebaseAuthRepository> thirdProvider) {
    return new UnreadCountManagerFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UnreadCountManager provideUnreadCountManager(AppModule instance, SessionHelper arg1,
      EnvironmentConfig arg2, FirebaseAuthRepository arg3) {
    return Preconditions.checkNotNull(instance.provideStatusRepository(arg1, arg2, arg3));
  }
}
