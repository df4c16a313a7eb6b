/*
 * Dagger factory that builds an AutoRecommendedItemsRepository. get() asks the BaseClient provider
 * for a client on each call and hands it to the static createRepository, which also serves callers
 * that construct the repository outside injection.
 */
package in.thebase.base.infra.repository;

import in.thebase.base.api.BaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseClientThirdRepositoryFactory implements Factory<AutoRecommendedItemsRepository> {
  private final Provider<BaseClient> clientProvider;

  public BaseClientThirdRepositoryFactory(Provider<BaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static BaseClientThirdRepositoryFactory create(
      Provider<BaseClient> clientProvider) {
    return new BaseClientThirdRepositoryFactory(clientProvider);
  }

  public static AutoRecommendedItemsRepository createRepository(BaseClient client) {
    return new AutoRecommendedItemsRepository(client);
  }

  @Override
  public AutoRecommendedItemsRepository get() {
    // No instance is kept, so two calls give two separate repositories, which may share one
    // client.
    return createRepository(clientProvider.get());
  }
}
