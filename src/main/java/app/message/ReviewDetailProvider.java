package app.message;

import app.inject.provider.Provider;

/**
 * Factory for MessagesRepository. The four providers are held as given, and none is queried until
 * get() runs.
 */
public final class ReviewDetailProvider implements Provider<MessagesRepository> {
  private final app.analytics.event2.Provider<MessagesRemoteDataSource> firstProvider;
  private final app.analytics.event2.Provider<RealmMessageCache> secondProvider;
  private final app.analytics.event2.Provider<ReadMessageIdStore> thirdProvider;
  private final app.analytics.event2.Provider<MessageSendFailureRepository> fourthProvider;

  public ReviewDetailProvider(
          app.analytics.event2.Provider<MessagesRemoteDataSource> firstProvider,
          app.analytics.event2.Provider<RealmMessageCache> secondProvider,
          app.analytics.event2.Provider<ReadMessageIdStore> thirdProvider,
          app.analytics.event2.Provider<MessageSendFailureRepository> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ReviewDetailProvider create(
          app.analytics.event2.Provider<MessagesRemoteDataSource> firstProvider,
          app.analytics.event2.Provider<RealmMessageCache> secondProvider,
          app.analytics.event2.Provider<ReadMessageIdStore> thirdProvider,
          app.analytics.event2.Provider<MessageSendFailureRepository> fourthProvider) {
    return new ReviewDetailProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The arguments are passed to the MessagesRepository constructor in the same order, so that
   * order must match the constructor's parameters.
   */
  public static MessagesRepository newInstance(MessagesRemoteDataSource remoteDataSource, RealmMessageCache cache, ReadMessageIdStore readMessageIdStore, MessageSendFailureRepository messageSendFailureRepository) {
    return new MessagesRepository(remoteDataSource, cache, readMessageIdStore, messageSendFailureRepository);
  }

  /**
   * Each call builds a new MessagesRepository. Every dependency is pulled from its provider at
   * that moment, in constructor order.
   */
  @Override
  public MessagesRepository get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
