/*
 * Builds a HomeRepository from a HomeDataStore and a CoroutineDispatcher. get() reads both
 * providers and calls provideHomeData, which delegates to graph.provideHomeRepository and passes
 * the result through Preconditions.checkNotNull.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import app.home.HomeDataStore;
import app.home.HomeRepository;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class HomeDataProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<HomeDataStore> homeDataStoreProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeDataProvider(AppModule graph, javax.inject.Provider<HomeDataStore> homeDataStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.graph = graph;
    this.homeDataStoreProvider = homeDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeRepository get() {
    // HomeRepositoryProvider returns a HomeDataStore, which is what feeds this first input; the
    // store is fetched before the dispatcher on every call.
    return provideHomeData(graph, homeDataStoreProvider.get(), dispatcherProvider.get());
  }

  public static HomeDataProvider create(AppModule graph, javax.inject.Provider<HomeDataStore> homeDataStoreProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeDataProvider(graph, homeDataStoreProvider, dispatcherProvider);
  }

  public static HomeRepository provideHomeData(AppModule graph, HomeDataStore homeDataStore,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNull(graph.provideHomeRepository(homeDataStore, dispatcher));
  }
}
