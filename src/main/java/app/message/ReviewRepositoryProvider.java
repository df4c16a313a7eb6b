package app.message;

import com.google.gson.Gson;

import app.inject.provider.Provider;
import app.realm.RealmManager;

/**
 * Factory for RealmMessageCache. The RealmManager comes from apiProvider and the Gson from
 * gsonProvider.
 */
public final class ReviewRepositoryProvider implements Provider<RealmMessageCache> {
  private final app.analytics.event2.Provider<RealmManager> apiProvider;
  private final app.analytics.event2.Provider<Gson> gsonProvider;

  public ReviewRepositoryProvider(app.analytics.event2.Provider<RealmManager> apiProvider,
                                  app.analytics.event2.Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ReviewRepositoryProvider create(app.analytics.event2.Provider<RealmManager> apiProvider,
                                                app.analytics.event2.Provider<Gson> gsonProvider) {
    return new ReviewRepositoryProvider(apiProvider, gsonProvider);
  }

  public static RealmMessageCache newInstance(RealmManager realmManager, Gson gson) {
    return new RealmMessageCache(realmManager, gson);
  }

  /**
   * Each call builds a new cache from whatever both providers return at call time.
   */
  @Override
  public RealmMessageCache get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
