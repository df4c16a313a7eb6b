/*
 * Builds a BeldeLorRepository by passing a BnplDataStore and a CoroutineDispatcher, each drawn
 * from its own provider, to the module's provideBnplLocalStore. get() and the static
 * provideBeldeLorRepository share that call, so a caller holding both values can use the static
 * method directly.
 */
package app.di2;

import app.bnpl.BnplDataStore;
import app.bnpl.BeldeLorRepository;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Produces BeldeLorRepository from the module; the factory caches nothing, so repeated get()
 * calls repeat the module call.
 */
public final class BeldeLorRepositoryFactory implements Factory<BeldeLorRepository> {
  private final AppModule module;

  private final Provider<BnplDataStore> firstProvider;

  private final Provider<CoroutineDispatcher> secondProvider;

  public BeldeLorRepositoryFactory(AppModule module, Provider<BnplDataStore> firstProvider,
      Provider<CoroutineDispatcher> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * The BnplDataStore provider is queried before the dispatcher provider, following argument
   * order; if the first throws, the second is never called.
   */
  @Override
  public BeldeLorRepository get() {
    return provideBeldeLorRepository(module, firstProvider.get(), secondProvider.get());
  }

  public static BeldeLorRepositoryFactory create(AppModule module,
      Provider<BnplDataStore> firstProvider, Provider<CoroutineDispatcher> secondProvider) {
    return new BeldeLorRepositoryFactory(module, firstProvider, secondProvider);
  }

  public static BeldeLorRepository provideBeldeLorRepository(AppModule instance,
      BnplDataStore arg1, CoroutineDispatcher arg2) {
    return Preconditions.checkNotNull(instance.provideBnplLocalStore(arg1, arg2));
  }
}
