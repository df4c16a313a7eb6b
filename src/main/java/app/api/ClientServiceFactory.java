/*
 * Builds TorsaLorRepository instances for dependency injection. get() asks each stored provider
 * for its current value, the client first and the login manager second, and hands both to the
 * static provideService, which passes them to the repository constructor in that order. Nothing is
 * cached here, so whether two repositories share a client depends only on what the providers
 * return.
 */
package app.api;

import in.thebase.base.api.BaseClient;

import login.LogInLifecycleManager;

import app.inject.provider.Factory;

/**
 * Creates a new TorsaLorRepository on every get(), each bound to the client and login manager
 * current at that call.
 */
public final class ClientServiceFactory implements Factory {
    private final javax.inject.Provider<BaseClient> clientProvider;

    private final javax.inject.Provider<LogInLifecycleManager> tokenProvider;

    public ClientServiceFactory(final javax.inject.Provider<BaseClient> clientProvider, final javax.inject.Provider<LogInLifecycleManager> tokenProvider) {
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ClientServiceFactory create(final javax.inject.Provider<BaseClient> clientProvider, final javax.inject.Provider<LogInLifecycleManager> tokenProvider) {
        return new ClientServiceFactory(clientProvider, tokenProvider);
    }

    /**
     * Static, so a repository can be built from ready instances without wrapping them in
     * providers.
     */
    public static TorsaLorRepository provideService(final BaseClient client, final LogInLifecycleManager tokenService) {
        //noinspection UnnecessaryLocalVariable
        final TorsaLorRepository repository = new TorsaLorRepository(client, tokenService);
        return repository;
    }

    @Override
    public TorsaLorRepository get() {
        return provideService(clientProvider.get(), tokenProvider.get());
    }
}
