package app.notify;

import favorite.FavoriteItemsAllRepository;

import app.inject.provider.c_2;

import yp.a_2;

/**
 * Builds a new ItemFlagStore on every get(), taking the repository from the provider each time.
 */
public final class FeatureServiceFactory implements c_2 {
    private final a_2<FavoriteItemsAllRepository> provider;

    public FeatureServiceFactory(a_2<FavoriteItemsAllRepository> provider) {
        this.provider = provider;
    }

    public static FeatureServiceFactory create(a_2<FavoriteItemsAllRepository> provider) {
        return new FeatureServiceFactory(provider);
    }

    public static ItemFlagStore newInstance(FavoriteItemsAllRepository repository) {
        return new ItemFlagStore(repository);
    }

    @Override
    public ItemFlagStore get() {
        return newInstance(this.provider.get());
    }
}
