/*
 * Creates a RecommendRepository by passing a RecommendDataStore and a CoroutineDispatcher, taken
 * from two providers, to the module's provideRecommendRepository. Across RecommendApiFactory,
 * RecommendDataStoreFactory and this class the types chain from ApiClient to RecommendApi, then to
 * RecommendDataStore, then to RecommendRepository.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import base.recommend.RecommendDataStore;
import base.recommend.RecommendRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class RecommendRepositoryFactory implements Factory<RecommendRepository> {
  private final AppModule module;

  private final Provider<RecommendDataStore> firstProvider;

  private final Provider<CoroutineDispatcher> secondProvider;

  public RecommendRepositoryFactory(AppModule module, Provider<RecommendDataStore> firstProvider,
      Provider<CoroutineDispatcher> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call draws values from both providers, the data store first, and calls the module again.
   */
  @Override
  public RecommendRepository get() {
    return provideRecommendRepository(module, firstProvider.get(), secondProvider.get());
  }

  public static RecommendRepositoryFactory create(AppModule module,
      Provider<RecommendDataStore> firstProvider, Provider<CoroutineDispatcher> secondProvider) {
    return new RecommendRepositoryFactory(module, firstProvider, secondProvider);
  }

  /**
   * Arguments are forwarded unchanged, and the module's result passes through
   * Preconditions.checkNotNull.
   */
  public static RecommendRepository provideRecommendRepository(AppModule instance,
      RecommendDataStore arg1, CoroutineDispatcher arg2) {
    return Preconditions.checkNotNull(instance.provideRecommendRepository(arg1, arg2));
  }
}
