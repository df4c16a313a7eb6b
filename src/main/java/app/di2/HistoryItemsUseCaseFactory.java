/*
 * Turns a HistoryItemsRepository from its provider into a HistoryItemsUseCase through the module's
 * provideHistoryRepository, whose result passes through Preconditions.checkNotNull.
 */
package app.di2;

import app.domain.HistoryItemsUseCase;
import app.history.HistoryItemsRepository;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import javax.inject.Provider;

public final class HistoryItemsUseCaseFactory implements Factory<HistoryItemsUseCase> {
  private final AppModule module;

  private final Provider<HistoryItemsRepository> argProvider;

  /**
   * Only stores the references; the repository provider is first queried in get().
   */
  public HistoryItemsUseCaseFactory(AppModule module, Provider<HistoryItemsRepository> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public HistoryItemsUseCase get() {
    return provideHistoryItemsUseCase(module, argProvider.get());
  }

  public static HistoryItemsUseCaseFactory create(AppModule module,
      Provider<HistoryItemsRepository> argProvider) {
    return new HistoryItemsUseCaseFactory(module, argProvider);
  }

  /**
   * Can be called directly with a repository already in hand, bypassing the provider.
   */
  public static HistoryItemsUseCase provideHistoryItemsUseCase(AppModule instance,
      HistoryItemsRepository arg) {
    return Preconditions.checkNotNull(instance.provideHistoryRepository(arg));
  }
}
