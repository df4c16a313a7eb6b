/*
 * Backs the history screen's binding: fetchItems asks the repository for history image items,
 * passing the AppNavigator and true, and updates the observable loading flag from the result
 * before returning the list. The held HistoryListViewModel is exposed through getPresenter and
 * released through release.
 */
package history2;

import androidx.databinding.ObservableBoolean;

import app.couponlist.ImageItem;
import app.deeplink.EmptyUtils;
import app.history.HistoryItemsRepository;
import app.navigation.AppNavigator;
import app.inquiry.ui.HistoryListViewModel;

import java.util.List;

public class HistoryViewModel extends androidx.databinding.BaseObservable {

    private final HistoryItemsRepository repository;

    private final ObservableBoolean loading = new ObservableBoolean(false);

    private HistoryListViewModel presenter;

    public HistoryViewModel(HistoryItemsRepository repository, AppNavigator useCase, HistoryListViewModel presenter) {
        this.repository = repository;
        this.useCase = useCase;
        this.presenter = presenter;
    }

    public void release() {
        presenter.release();
    }

    public HistoryListViewModel getPresenter() {
        return presenter;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    private final AppNavigator useCase;

    public List<ImageItem> fetchItems() {
        List<ImageItem> items = repository.getHistoryImageItems(useCase, true);
        // ObservableBoolean.set notifies bound observers only when the value actually changes.
        loading.set(EmptyUtils.isEmptyList(items));
        return items;
    }

}
