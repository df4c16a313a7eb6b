/*
 * Supplies a TermsOfServiceRepository as a dependency-injection factory: each get() call fetches a
 * BaseClient from the injected provider and wraps it in a new repository, so no instance is cached
 * here.
 */
package app.client2;

import in.thebase.base.api.BaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientProvider implements Factory {
    private final Provider<BaseClient> provider;

    public ApiClientProvider(Provider<BaseClient> provider) {
        this.provider = provider;
    }

    public static ApiClientProvider create(Provider<BaseClient> provider) {
        return new ApiClientProvider(provider);
    }

    public static TermsOfServiceRepository wrap(BaseClient baseClient) {
        return new TermsOfServiceRepository(baseClient);
    }

    @Override
    public TermsOfServiceRepository get() {
        return wrap(this.provider.get());
    }
}
