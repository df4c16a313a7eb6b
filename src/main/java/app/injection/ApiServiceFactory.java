/*
 * Creates a new CouponRepository on each get call, taking its BaseClient from the injected
 * provider at that moment rather than at construction.
 */
package app.injection;

import in.thebase.base.api.BaseClient;

import app.inject.provider.Factory;
import app.inject.provider.Provider;

public final class ApiServiceFactory implements Factory {
  private final Provider<BaseClient> clientProvider;

  public ApiServiceFactory(Provider<BaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ApiServiceFactory create(Provider<BaseClient> clientProvider) {
    return new ApiServiceFactory(clientProvider);
  }

  /**
   * Builds directly from a given client, without the provider.
   */
  public static CouponRepository newInstance(BaseClient client) {
    return new CouponRepository(client);
  }

  @Override
  public CouponRepository get() {
    return newInstance(clientProvider.get());
  }
}
