/*
 * Produces a MessagesRemoteDataSource by giving a BaseClient to AppModule.provideAppSettingsStore.
 * get() resolves the BaseClient provider and passes the client to the static provide, which makes
 * the module call; the same BaseClient type also feeds PushSettingsHandlerFactory. No result is
 * retained between calls.
 */
package app.di2;

import app.message.MessagesRemoteDataSource;
import in.thebase.base.api.BaseClient;

public final class MessagesRemoteDataSourceFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<BaseClient> baseClientProvider;

  public MessagesRemoteDataSourceFactory(AppModule module, javax.inject.Provider<BaseClient> baseClientProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
  }

  public static MessagesRemoteDataSourceFactory create(AppModule module,
      javax.inject.Provider<BaseClient> baseClientProvider) {
    return new MessagesRemoteDataSourceFactory(module, baseClientProvider);
  }

  public static MessagesRemoteDataSource provide(AppModule module, BaseClient baseClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideAppSettingsStore(baseClient));
  }

  @Override
  public MessagesRemoteDataSource get() {
    return provide(module, baseClientProvider.get());
  }
}
