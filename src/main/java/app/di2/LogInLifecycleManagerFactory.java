/*
 * Builds a LogInLifecycleManager by handing the SessionHelper from its provider to the module's
 * provideStatusBadge, then passing the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.notify.SessionHelper;
import javax.inject.Provider;
import login.LogInLifecycleManager;

public final class LogInLifecycleManagerFactory implements Factory<LogInLifecycleManager> {
  private final AppModule module;

  private final Provider<SessionHelper> argProvider;

  public LogInLifecycleManagerFactory(AppModule module, Provider<SessionHelper> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * A SessionHelper is fetched from the provider on every call; if the provider throws, the module
   * is never reached.
   */
  @Override
  public LogInLifecycleManager get() {
    return provideLogInLifecycleManager(module, argProvider.get());
  }

  public static LogInLifecycleManagerFactory create(AppModule module,
      Provider<SessionHelper> argProvider) {
    return new LogInLifecycleManagerFactory(module, argProvider);
  }

  public static LogInLifecycleManager provideLogInLifecycleManager(AppModule instance,
      SessionHelper arg) {
    return Preconditions.checkNotNull(instance.provideStatusBadge(arg));
  }
}
