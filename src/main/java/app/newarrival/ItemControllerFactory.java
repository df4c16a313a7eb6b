package app.newarrival;

import app.client.NewArrivalRepository;
import app.inject.provider.c_2;
import yp.a_2;

public final class ItemControllerFactory implements c_2 {
  private final a_2<NoItemViewModel> noItemViewModelProvider;

  private final a_2<NewArrivalRepository> repositoryProvider;

  public ItemControllerFactory(a_2<NoItemViewModel> noItemViewModelProvider,
      a_2<NewArrivalRepository> repositoryProvider) {
    this.noItemViewModelProvider = noItemViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ItemControllerFactory create(a_2<NoItemViewModel> noItemViewModelProvider,
      a_2<NewArrivalRepository> repositoryProvider) {
    return new ItemControllerFactory(noItemViewModelProvider, repositoryProvider);
  }

  /**
   * Argument order follows the NewArrivalItemsViewModel constructor: the no-item view model first,
   * then the repository.
   */
  public static NewArrivalItemsViewModel newInstance(NoItemViewModel noItemViewModel,
      NewArrivalRepository repository) {
    return new NewArrivalItemsViewModel(noItemViewModel, repository);
  }

  @Override
  public NewArrivalItemsViewModel get() {
    // Both providers are queried on each call, so every get() builds a fresh view model.
    return newInstance(noItemViewModelProvider.get(), repositoryProvider.get());
  }
}
