/*
 * Builds ItemFlagStore objects for dependency injection around a FavoriteItemsAllRepository
 * provider; each get() reads the provider once and constructs a new store through newInstance.
 */
package app.notify;

import favorite.FavoriteItemsAllRepository;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class FeatureServiceFactory implements Factory {
    private final Provider<FavoriteItemsAllRepository> provider;

    public FeatureServiceFactory(Provider<FavoriteItemsAllRepository> provider) {
        this.provider = provider;
    }

    public static FeatureServiceFactory create(Provider<FavoriteItemsAllRepository> provider) {
        return new FeatureServiceFactory(provider);
    }

    /**
     * Direct construction path that get() uses; it also works without any provider.
     */
    public static ItemFlagStore newInstance(FavoriteItemsAllRepository repository) {
        return new ItemFlagStore(repository);
    }

    @Override
    public ItemFlagStore get() {
        return newInstance(this.provider.get());
    }
}
