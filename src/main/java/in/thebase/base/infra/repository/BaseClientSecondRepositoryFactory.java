/*
 * Dagger factory that builds an ItemPriceRepository from a BaseClient. get() fetches a client from
 * the provider on each call and passes it to the static createRepository, which can also be called
 * directly with a client in hand.
 */
package in.thebase.base.infra.repository;

import in.thebase.base.api.BaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseClientSecondRepositoryFactory implements Factory<ItemPriceRepository> {
  private final Provider<BaseClient> clientProvider;

  public BaseClientSecondRepositoryFactory(Provider<BaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static BaseClientSecondRepositoryFactory create(
      Provider<BaseClient> clientProvider) {
    return new BaseClientSecondRepositoryFactory(clientProvider);
  }

  public static ItemPriceRepository createRepository(BaseClient client) {
    return new ItemPriceRepository(client);
  }

  @Override
  public ItemPriceRepository get() {
    // Each call builds a fresh repository; any sharing depends on what the provider returns.
    return createRepository(clientProvider.get());
  }
}
