/*
 * Builds a MessageSendFailureRepository from a RealmManager and a Gson instance taken from
 * javax.inject providers, the same way ReviewRepositoryProvider builds the message cache. create
 * holds the providers without resolving them. get resolves both providers each time it runs, so
 * every call builds a new repository.
 */
package app.message;

import com.google.gson.Gson;

import app.inject.provider.Provider;
import app.realm.RealmManager;

public final class ReviewSourceProvider implements Provider<MessageSendFailureRepository> {
  private final javax.inject.Provider<RealmManager> apiProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  public ReviewSourceProvider(javax.inject.Provider<RealmManager> apiProvider,
                              javax.inject.Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ReviewSourceProvider create(javax.inject.Provider<RealmManager> apiProvider,
                                            javax.inject.Provider<Gson> gsonProvider) {
    return new ReviewSourceProvider(apiProvider, gsonProvider);
  }

  /**
   * Builds the repository directly for callers that already hold both dependencies.
   */
  public static MessageSendFailureRepository newInstance(RealmManager realmManager, Gson gson) {
    return new MessageSendFailureRepository(realmManager, gson);
  }

  @Override
  public MessageSendFailureRepository get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
