/*
 * Builds a ReadMessageIdStore from a RealmManager provider; get resolves the provider on each call
 * and passes the result to newInstance, so every call returns a new store.
 */
package app.message;

import app.inject.provider.Provider;
import app.realm.RealmManager;

public final class ReviewListApiProvider implements Provider<ReadMessageIdStore> {
  private final javax.inject.Provider<RealmManager> apiProvider;

  public ReviewListApiProvider(javax.inject.Provider<RealmManager> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ReviewListApiProvider create(javax.inject.Provider<RealmManager> apiProvider) {
    return new ReviewListApiProvider(apiProvider);
  }

  /**
   * Lets a caller that already holds a RealmManager build the store without a factory.
   */
  public static ReadMessageIdStore newInstance(RealmManager realmManager) {
    return new ReadMessageIdStore(realmManager);
  }

  @Override
  public ReadMessageIdStore get() {
    return newInstance(apiProvider.get());
  }
}
