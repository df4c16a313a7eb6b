/*
 * Yields an UnreadRoomCountTracker, the type in its Factory declaration, not a BaseClient: the
 * BaseClient from its provider is passed to the module's provideAppIdentityStore, and the result
 * goes through Preconditions.checkNotNull.
 */
package app.di2;

import app.core.UnreadRoomCountTracker;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import in.thebase.base.api.BaseClient;
import javax.inject.Provider;

public final class BaseClientProviderFactory implements Factory<UnreadRoomCountTracker> {
  private final AppModule module;

  private final Provider<BaseClient> clientProvider;

  public BaseClientProviderFactory(AppModule module, Provider<BaseClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * A BaseClient is requested from the provider on every call, and the module method runs each
   * time.
   */
  @Override
  public UnreadRoomCountTracker get() {
    return provideUnreadRoomCountTracker(module, clientProvider.get());
  }

  public static BaseClientProviderFactory create(AppModule module,
      Provider<BaseClient> clientProvider) {
    return new BaseClientProviderFactory(module, clientProvider);
  }

  public static UnreadRoomCountTracker provideUnreadRoomCountTracker(AppModule instance,
      BaseClient arg) {
    return Preconditions.checkNotNull(instance.provideAppIdentityStore(arg));
  }
}
