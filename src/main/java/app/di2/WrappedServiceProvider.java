/*
 * Produces a CheckoutCartErrorUseCase from an ErrorCodeMapperRepository. get() fetches the
 * repository from its provider, and provideWrappedService passes it to
 * graph.provideCheckoutCartErrorMapperStore and then through Preconditions.checkNotNull.
 */
package app.di2;

import app.checkout.ErrorCodeMapperRepository;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import checkout.CheckoutCartErrorUseCase;

public final class WrappedServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider;

  public WrappedServiceProvider(AppModule graph,
      javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider) {
    this.graph = graph;
    this.errorCodeMapperRepositoryProvider = errorCodeMapperRepositoryProvider;
  }

  @Override
  public CheckoutCartErrorUseCase get() {
    // The repository is requested anew on each call; this class keeps no instance.
    return provideWrappedService(graph, errorCodeMapperRepositoryProvider.get());
  }

  public static WrappedServiceProvider create(AppModule graph,
      javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider) {
    return new WrappedServiceProvider(graph, errorCodeMapperRepositoryProvider);
  }

  public static CheckoutCartErrorUseCase provideWrappedService(AppModule graph,
      ErrorCodeMapperRepository errorCodeMapperRepository) {
    return Preconditions.checkNotNull(graph.provideCheckoutCartErrorMapperStore(errorCodeMapperRepository));
  }
}
