/*
 * Builds NewArrivalItemsViewModel instances from two providers. create only stores the providers.
 * Every get() call pulls a fresh value from each provider and passes them to newInstance, so each
 * call builds a new view model around whatever the providers return.
 */
package app.newarrival;

import app.client.NewArrivalRepository;
import app.inject.provider.Factory;
import javax.inject.Provider;

public final class ItemControllerFactory implements Factory {
  private final Provider<NoItemViewModel> noItemViewModelProvider;

  private final Provider<NewArrivalRepository> repositoryProvider;

  public ItemControllerFactory(Provider<NoItemViewModel> noItemViewModelProvider,
      Provider<NewArrivalRepository> repositoryProvider) {
    this.noItemViewModelProvider = noItemViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ItemControllerFactory create(Provider<NoItemViewModel> noItemViewModelProvider,
      Provider<NewArrivalRepository> repositoryProvider) {
    return new ItemControllerFactory(noItemViewModelProvider, repositoryProvider);
  }

  /**
   * Builds a view model directly from instances that are already resolved, without any providers.
   */
  public static NewArrivalItemsViewModel newInstance(NoItemViewModel noItemViewModel,
      NewArrivalRepository repository) {
    return new NewArrivalItemsViewModel(noItemViewModel, repository);
  }

  @Override
  public NewArrivalItemsViewModel get() {
    return newInstance(noItemViewModelProvider.get(), repositoryProvider.get());
  }
}
