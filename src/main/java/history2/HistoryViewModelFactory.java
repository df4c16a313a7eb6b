/*
 * Creates HistoryViewModel instances for injection from three Providers: get reads the repository,
 * navigator and presenter providers at call time and passes them to the static newInstance, so
 * each call builds a new view model with whatever those providers return then.
 */
package history2;

import app.history.HistoryItemsRepository;
import app.navigation.AppNavigator;
import app.inquiry.ui.HistoryListViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HistoryViewModelFactory implements Factory<HistoryViewModel> {
    private final Provider<HistoryItemsRepository> repositoryProvider;
    private final Provider<AppNavigator> useCaseProvider;
    private final Provider<HistoryListViewModel> presenterProvider;

    public HistoryViewModelFactory(Provider<HistoryItemsRepository> repositoryProvider, Provider<AppNavigator> useCaseProvider, Provider<HistoryListViewModel> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HistoryViewModel get() {
        return newInstance(repositoryProvider.get(), useCaseProvider.get(), presenterProvider.get());
    }

    public static HistoryViewModelFactory create(Provider<HistoryItemsRepository> repositoryProvider, Provider<AppNavigator> useCaseProvider, Provider<HistoryListViewModel> presenterProvider) {
        return new HistoryViewModelFactory(repositoryProvider, useCaseProvider, presenterProvider);
    }

    /**
     * Lets code that already holds the three dependencies build the view model without going
     * through providers.
     */
    public static HistoryViewModel newInstance(HistoryItemsRepository repository, AppNavigator useCase, HistoryListViewModel presenter) {
        return new HistoryViewModel(repository, useCase, presenter);
    }
}
