package app.api;

import in.thebase.base.api.BaseClient;

import login.LogInLifecycleManager;

import app.inject.provider.c_2;

/**
 * Creates a new TorsaLorRepository on every get(), each bound to the client and login manager
 * current at that call.
 */
public final class ClientServiceFactory implements c_2 {
    private final yp.a_2<BaseClient> clientProvider;

    private final yp.a_2<LogInLifecycleManager> tokenProvider;

    public ClientServiceFactory(final yp.a_2<BaseClient> clientProvider, final yp.a_2<LogInLifecycleManager> tokenProvider) {
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ClientServiceFactory create(final yp.a_2<BaseClient> clientProvider, final yp.a_2<LogInLifecycleManager> tokenProvider) {
        return new ClientServiceFactory(clientProvider, tokenProvider);
    }

    public static TorsaLorRepository provideService(final BaseClient client, final LogInLifecycleManager tokenService) {
        //noinspection UnnecessaryLocalVariable
        final TorsaLorRepository repository = new TorsaLorRepository(client, tokenService);
        return repository;
    }

    @Override
    public TorsaLorRepository get() {
        // Both providers are queried on each call, so no instance is shared between callers.
        return provideService(clientProvider.get(), tokenProvider.get());
    }
}
