/*
 * Produces a MallCategoryRealmCopyUseCase through the module's provideMallCategoryRepository, from
 * a MallCategoryRealmManager and a CoroutineDispatcher that each come from their own provider. The
 * manager input is the type MallCategoryRealmManagerFactory yields. get() uses the static
 * provideMallCategoryRealmCopyUseCase, so both routes apply the same Preconditions.checkNotNull
 * step.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.realm.MallCategoryRealmCopyUseCase;
import app.realm.MallCategoryRealmManager;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class MallCategoryRealmCopyUseCaseFactory implements Factory<MallCategoryRealmCopyUseCase> {
  private final AppModule module;

  private final Provider<MallCategoryRealmManager> firstProvider;

  private final Provider<CoroutineDispatcher> secondProvider;

  public MallCategoryRealmCopyUseCaseFactory(AppModule module,
      Provider<MallCategoryRealmManager> firstProvider,
      Provider<CoroutineDispatcher> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * The manager provider is read before the dispatcher provider; if the first throws, the second
   * is never queried.
   */
  @Override
  public MallCategoryRealmCopyUseCase get() {
    return provideMallCategoryRealmCopyUseCase(module, firstProvider.get(), secondProvider.get());
  }

  public static MallCategoryRealmCopyUseCaseFactory create(AppModule module,
      Provider<MallCategoryRealmManager> firstProvider,
      Provider<CoroutineDispatcher> secondProvider) {
    return new MallCategoryRealmCopyUseCaseFactory(module, firstProvider, secondProvider);
  }

  public static MallCategoryRealmCopyUseCase provideMallCategoryRealmCopyUseCase(AppModule instance,
      MallCategoryRealmManager arg1, CoroutineDispatcher arg2) {
    return Preconditions.checkNotNull(instance.provideMallCategoryRepository(arg1, arg2));
  }
}
