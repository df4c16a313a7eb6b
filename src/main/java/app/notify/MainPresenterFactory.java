/*
 * Builds ToolbarController instances for injection in two phases. The activity goes through the
 * constructor, and then seven more dependencies are written into the new controller's fields
 * through PresenterInjector. The constructor and create take their providers in one order while
 * the fields are declared in another, so parameter positions, not field order, decide the wiring.
 * Every get() call creates a new controller and calls each provider exactly once.
 */
package app.notify;

import analytics.AnalyticsManager;

import app.core.UnreadRoomCountTracker;
import app.navigation.AppNavigator;
import app.repository.SearchAutocompleteRepository;
import app.repository.SearchHistoryRepository;

import androidx.appcompat.app.AppCompatActivity;

import app.inject.provider.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory {
    private final Provider<AppCompatActivity> activity;
    /**
     * Navigator from the app.navigation3 package; its type differs from cartService's
     * app.navigation.AppNavigator, so swapping the two is a type error.
     */
    private final Provider<app.navigation3.AppNavigator> configStore;
    private final Provider<SearchHistoryRepository> orderService;
    private final Provider<UnreadRoomCountTracker> pushHandler;
    private final Provider<AnalyticsManager> settingsProvider;
    private final Provider<AppNavigator> cartService;
    private final Provider<SearchAutocompleteRepository> userService;
    /**
     * Supplies the disposable container that ends up in the controller's compositeDisposable
     * field.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> tracker;

    public MainPresenterFactory(Provider<AppCompatActivity> activity, Provider<io.reactivex.disposables.CompositeDisposable> tracker, Provider<SearchAutocompleteRepository> userService, Provider<SearchHistoryRepository> orderService, Provider<AppNavigator> cartService, Provider<app.navigation3.AppNavigator> configStore, Provider<AnalyticsManager> settingsProvider, Provider<UnreadRoomCountTracker> pushHandler) {
        this.activity = activity;
        this.tracker = tracker;
        this.userService = userService;
        this.orderService = orderService;
        this.cartService = cartService;
        this.configStore = configStore;
        this.settingsProvider = settingsProvider;
        this.pushHandler = pushHandler;
    }

    public static MainPresenterFactory create(Provider<AppCompatActivity> activity, Provider<io.reactivex.disposables.CompositeDisposable> tracker, Provider<SearchAutocompleteRepository> userService, Provider<SearchHistoryRepository> orderService, Provider<AppNavigator> cartService, Provider<app.navigation3.AppNavigator> configStore, Provider<AnalyticsManager> settingsProvider, Provider<UnreadRoomCountTracker> pushHandler) {
        return new MainPresenterFactory(activity, tracker, userService, orderService, cartService, configStore, settingsProvider, pushHandler);
    }

    /**
     * Only the activity is a constructor argument; a caller using this directly must fill the
     * remaining fields through PresenterInjector itself.
     */
    public static ToolbarController newPresenter(AppCompatActivity activity) {
        return new ToolbarController(activity);
    }

    @Override
    public ToolbarController get() {
        // Fields are injected after construction, so the ToolbarController constructor runs before
        // any of them are set.
        ToolbarController presenter = newPresenter(this.activity.get());
        PresenterInjector.setTracker(presenter, this.tracker.get());
        PresenterInjector.setUserService(presenter, this.userService.get());
        PresenterInjector.setOrderService(presenter, this.orderService.get());
        // setNetworkCache fills the navigator field and setConfigStore fills navigation; the
        // setter names follow the factory's parameters, not the target fields.
        PresenterInjector.setNetworkCache(presenter, this.cartService.get());
        PresenterInjector.setConfigStore(presenter, this.configStore.get());
        PresenterInjector.setSettingsProvider(presenter, this.settingsProvider.get());
        PresenterInjector.setPushHandler(presenter, this.pushHandler.get());
        return presenter;
    }
}
