/*
 * Builds a RealmMessageCache from a RealmManager and a Gson instance, both taken from javax.inject
 * providers. create only wraps the providers, and nothing is built until get runs. get resolves
 * both providers on each call and passes them to newInstance, so each call returns a new cache.
 */
package app.message;

import com.google.gson.Gson;

import app.inject.provider.Provider;
import app.realm.RealmManager;

public final class ReviewRepositoryProvider implements Provider<RealmMessageCache> {
  private final javax.inject.Provider<RealmManager> apiProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  public ReviewRepositoryProvider(javax.inject.Provider<RealmManager> apiProvider,
                                  javax.inject.Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ReviewRepositoryProvider create(javax.inject.Provider<RealmManager> apiProvider,
                                                javax.inject.Provider<Gson> gsonProvider) {
    return new ReviewRepositoryProvider(apiProvider, gsonProvider);
  }

  /**
   * The arguments follow the cache constructor's order, with the Realm manager first and Gson
   * second.
   */
  public static RealmMessageCache newInstance(RealmManager realmManager, Gson gson) {
    return new RealmMessageCache(realmManager, gson);
  }

  @Override
  public RealmMessageCache get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
