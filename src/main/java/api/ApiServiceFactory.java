/*
 * Builds a ReviewApi around a BaseClient for injection: get takes a client from the injected
 * Provider at call time and hands it to the static provideApi, which wraps it in a new ReviewApi,
 * so every get call yields a fresh instance.
 */
package api;

import in.thebase.base.api.BaseClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<ReviewApi> {
    private final Provider<BaseClient> clientProvider;

    public ApiServiceFactory(Provider<BaseClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ReviewApi get() {
        return provideApi(clientProvider.get());
    }

    public static ApiServiceFactory create(Provider<BaseClient> clientProvider) {
        return new ApiServiceFactory(clientProvider);
    }

    public static ReviewApi provideApi(BaseClient client) {
        return new ReviewApi(client);
    }
}
