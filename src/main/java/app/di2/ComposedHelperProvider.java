/*
 * Produces a CheckoutCartUseCase from a CheckoutCartRepository. get() obtains the repository from
 * its provider and hands it, with the AppModule, to provideComposedHelper, which calls
 * graph.provideCheckoutCartUseCase and passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.checkout.CheckoutCartRepository;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import checkout.CheckoutCartUseCase;

public final class ComposedHelperProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<CheckoutCartRepository> checkoutCartRepositoryProvider;

  public ComposedHelperProvider(AppModule graph, javax.inject.Provider<CheckoutCartRepository> checkoutCartRepositoryProvider) {
    this.graph = graph;
    this.checkoutCartRepositoryProvider = checkoutCartRepositoryProvider;
  }

  @Override
  public CheckoutCartUseCase get() {
    // The repository is the type ComposedServiceProvider produces; this class asks its provider on
    // every call and caches nothing.
    return provideComposedHelper(graph, checkoutCartRepositoryProvider.get());
  }

  public static ComposedHelperProvider create(AppModule graph,
      javax.inject.Provider<CheckoutCartRepository> checkoutCartRepositoryProvider) {
    return new ComposedHelperProvider(graph, checkoutCartRepositoryProvider);
  }

  public static CheckoutCartUseCase provideComposedHelper(AppModule graph, CheckoutCartRepository checkoutCartRepository) {
    return Preconditions.checkNotNull(graph.provideCheckoutCartUseCase(checkoutCartRepository));
  }
}
