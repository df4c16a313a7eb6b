/*
 * Builds a ShopApi2 around a BaseClient: get pulls a client from the Provider at call time and the
 * static provideClient wraps it in a new ShopApi2, so nothing is cached here, and create is a
 * static shortcut for the constructor.
 */
package api;

import in.thebase.base.api.BaseClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<ShopApi2> {
    private final Provider<BaseClient> clientProvider;

    public ClientFactory(Provider<BaseClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ShopApi2 get() {
        return provideClient(clientProvider.get());
    }

    public static ClientFactory create(Provider<BaseClient> clientProvider) {
        return new ClientFactory(clientProvider);
    }

    public static ShopApi2 provideClient(BaseClient client) {
        return new ShopApi2(client);
    }
}
