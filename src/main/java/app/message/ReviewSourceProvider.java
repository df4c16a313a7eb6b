package app.message;

import com.google.gson.Gson;

import app.inject.provider.Provider;
import app.realm.RealmManager;

/**
 * Factory for MessageSendFailureRepository. The RealmManager comes from apiProvider and the Gson
 * from gsonProvider.
 */
public final class ReviewSourceProvider implements Provider<MessageSendFailureRepository> {
  private final app.analytics.event2.Provider<RealmManager> apiProvider;
  private final app.analytics.event2.Provider<Gson> gsonProvider;

  public ReviewSourceProvider(app.analytics.event2.Provider<RealmManager> apiProvider,
                              app.analytics.event2.Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ReviewSourceProvider create(app.analytics.event2.Provider<RealmManager> apiProvider,
                                            app.analytics.event2.Provider<Gson> gsonProvider) {
    return new ReviewSourceProvider(apiProvider, gsonProvider);
  }

  public static MessageSendFailureRepository newInstance(RealmManager realmManager, Gson gson) {
    return new MessageSendFailureRepository(realmManager, gson);
  }

  /**
   * Each call builds a new repository from whatever both providers return at call time.
   */
  @Override
  public MessageSendFailureRepository get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
