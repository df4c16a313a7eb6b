/*
 * Builds a PushSettingsHandler from a BaseClient and a RemoteConfigAlarmScheduler via
 * AppModule.provideLocalNotificationRepository. Both dependencies are stored as providers when the
 * factory is built, and get() resolves them in that order before handing them to the static
 * provide. The factory itself stores no handler, so each get() yields whatever the module method
 * returns for that call.
 */
package app.di2;

import app.notify.RemoteConfigAlarmScheduler;
import app.pushsettings.PushSettingsHandler;
import in.thebase.base.api.BaseClient;

public final class PushSettingsHandlerFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<BaseClient> baseClientProvider;

  private final javax.inject.Provider<RemoteConfigAlarmScheduler> remoteConfigAlarmSchedulerProvider;

  public PushSettingsHandlerFactory(AppModule module, javax.inject.Provider<BaseClient> baseClientProvider,
      javax.inject.Provider<RemoteConfigAlarmScheduler> remoteConfigAlarmSchedulerProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
    this.remoteConfigAlarmSchedulerProvider = remoteConfigAlarmSchedulerProvider;
  }

  public static PushSettingsHandlerFactory create(AppModule module,
      javax.inject.Provider<BaseClient> baseClientProvider,
      javax.inject.Provider<RemoteConfigAlarmScheduler> remoteConfigAlarmSchedulerProvider) {
    return new PushSettingsHandlerFactory(module, baseClientProvider, remoteConfigAlarmSchedulerProvider);
  }

  public static PushSettingsHandler provide(AppModule module, BaseClient baseClient,
      RemoteConfigAlarmScheduler remoteConfigAlarmScheduler) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideLocalNotificationRepository(baseClient, remoteConfigAlarmScheduler));
  }

  @Override
  public PushSettingsHandler get() {
    // BaseClient is requested first; a failure there means the scheduler provider is never asked
    // and the module is not called.
    return provide(module, baseClientProvider.get(), remoteConfigAlarmSchedulerProvider.get());
  }
}
