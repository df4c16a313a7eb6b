/*
 * A Dagger factory that builds a PushSettingsRepository from a BaseClient. get takes a client from
 * the injected provider on each call and hands it to the static create, so every call to get
 * returns a new repository.
 */
package app.provider;

import in.thebase.base.api.BaseClient;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory {
    private final Provider<BaseClient> clientProvider;

    public ApiServiceFactory(Provider<BaseClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static ApiServiceFactory of(Provider<BaseClient> clientProvider) {
        return new ApiServiceFactory(clientProvider);
    }

    /**
     * A static entry point that needs no factory instance and takes a client that has already been
     * resolved.
     */
    public static PushSettingsRepository create(BaseClient client) {
        return new PushSettingsRepository(client);
    }

    @Override
    public PushSettingsRepository get() {
        return create(clientProvider.get());
    }
}
