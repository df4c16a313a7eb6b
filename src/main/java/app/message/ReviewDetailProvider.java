/*
 * Builds a MessagesRepository on demand from four javax.inject providers, for code that asks for
 * the app's own Provider type. get resolves the remote data source, the Realm message cache, the
 * read-id store and the send-failure repository in that order and passes them to newInstance,
 * which calls the constructor, so each call to get yields a new repository. The cache, the store
 * and the failure repository are the types that ReviewRepositoryProvider, ReviewListApiProvider
 * and ReviewSourceProvider in this package build.
 */
package app.message;

import app.inject.provider.Provider;

public final class ReviewDetailProvider implements Provider<MessagesRepository> {
  private final javax.inject.Provider<MessagesRemoteDataSource> firstProvider;
  private final javax.inject.Provider<RealmMessageCache> secondProvider;
  private final javax.inject.Provider<ReadMessageIdStore> thirdProvider;
  private final javax.inject.Provider<MessageSendFailureRepository> fourthProvider;

  public ReviewDetailProvider(
          javax.inject.Provider<MessagesRemoteDataSource> firstProvider,
          javax.inject.Provider<RealmMessageCache> secondProvider,
          javax.inject.Provider<ReadMessageIdStore> thirdProvider,
          javax.inject.Provider<MessageSendFailureRepository> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ReviewDetailProvider create(
          javax.inject.Provider<MessagesRemoteDataSource> firstProvider,
          javax.inject.Provider<RealmMessageCache> secondProvider,
          javax.inject.Provider<ReadMessageIdStore> thirdProvider,
          javax.inject.Provider<MessageSendFailureRepository> fourthProvider) {
    return new ReviewDetailProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Builds the repository without going through providers; the arguments must come in the same
   * order as the repository constructor's.
   */
  public static MessagesRepository newInstance(MessagesRemoteDataSource remoteDataSource, RealmMessageCache cache, ReadMessageIdStore readMessageIdStore, MessageSendFailureRepository messageSendFailureRepository) {
    return new MessagesRepository(remoteDataSource, cache, readMessageIdStore, messageSendFailureRepository);
  }

  @Override
  public MessagesRepository get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
