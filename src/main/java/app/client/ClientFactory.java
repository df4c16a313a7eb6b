/*
 * Builds a NewArrivalRepository from a BaseClient obtained from the Provider. get() asks the
 * provider for a client on each call and wraps it in a new repository.
 */
package app.client;

import in.thebase.base.api.BaseClient;

import javax.inject.Provider;
import app.inject.provider.Factory;

public final class ClientFactory implements Factory {
  private final Provider<BaseClient> clientProvider;

  public ClientFactory(Provider<BaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ClientFactory create(Provider<BaseClient> clientProvider) {
    return new ClientFactory(clientProvider);
  }

  /**
   * Static so a repository can be built from a client without any factory instance.
   */
  public static NewArrivalRepository createService(BaseClient client) {
    return new NewArrivalRepository(client);
  }

  @Override
  public NewArrivalRepository get() {
    return createService(clientProvider.get());
  }
}
