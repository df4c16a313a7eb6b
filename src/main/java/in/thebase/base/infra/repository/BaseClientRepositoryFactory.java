/*
 * Dagger factory that builds a FavoriteFolderRepository around a BaseClient. get() pulls a client
 * from the provider on each call and passes it to the static createRepository, which callers that
 * already hold a client can use directly.
 */
package in.thebase.base.infra.repository;

import in.thebase.base.api.BaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseClientRepositoryFactory implements Factory<FavoriteFolderRepository> {
  private final Provider<BaseClient> clientProvider;

  public BaseClientRepositoryFactory(Provider<BaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static BaseClientRepositoryFactory create(
      Provider<BaseClient> clientProvider) {
    return new BaseClientRepositoryFactory(clientProvider);
  }

  public static FavoriteFolderRepository createRepository(BaseClient client) {
    return new FavoriteFolderRepository(client);
  }

  @Override
  public FavoriteFolderRepository get() {
    // Nothing is cached here, so each call asks the provider again and returns a new repository.
    return createRepository(clientProvider.get());
  }
}
