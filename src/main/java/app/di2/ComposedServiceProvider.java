/*
 * Assembles a CheckoutCartRepository from four inputs: AppPrefs, a PaySessionStore, a
 * CheckoutCartDataStore and a CoroutineDispatcher. get() pulls one value from each provider and
 * forwards them to provideComposedService, which calls graph.provideCheckoutCartRepositoryImpl and
 * passes the result through Preconditions.checkNotNull. The data store is the type
 * ShopCompositeApiProvider builds and the dispatcher the type DispatcherProvider builds, so this
 * factory sits downstream of both.
 */
package app.di2;

import app.checkout.CheckoutCartDataStore;
import app.checkout.CheckoutCartRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import prefs.AppPrefs;
import prefs.PaySessionStore;

public final class ComposedServiceProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  private final javax.inject.Provider<PaySessionStore> paySessionStoreProvider;

  private final javax.inject.Provider<CheckoutCartDataStore> checkoutCartDataStoreProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public ComposedServiceProvider(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider,
      javax.inject.Provider<CheckoutCartDataStore> checkoutCartDataStoreProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.graph = graph;
    this.appPrefsProvider = appPrefsProvider;
    this.paySessionStoreProvider = paySessionStoreProvider;
    this.checkoutCartDataStoreProvider = checkoutCartDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckoutCartRepository get() {
    // Providers are called in argument order, prefs first and dispatcher last, each once per
    // get().
    return provideComposedService(graph, appPrefsProvider.get(), paySessionStoreProvider.get(), checkoutCartDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static ComposedServiceProvider create(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider,
      javax.inject.Provider<CheckoutCartDataStore> checkoutCartDataStoreProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ComposedServiceProvider(graph, appPrefsProvider, paySessionStoreProvider, checkoutCartDataStoreProvider, dispatcherProvider);
  }

  /**
   * The four value parameters follow the same order that graph.provideCheckoutCartRepositoryImpl
   * takes them in.
   */
  public static CheckoutCartRepository provideComposedService(AppModule graph, AppPrefs appPrefs,
      PaySessionStore paySessionStore, CheckoutCartDataStore checkoutCartDataStore, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNull(graph.provideCheckoutCartRepositoryImpl(appPrefs, paySessionStore, checkoutCartDataStore, dispatcher));
  }
}
