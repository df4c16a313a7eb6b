/*
 * Static setters that each write one dependency into a field of a SearchResultActivity: a
 * CompositeDisposable, an AppNavigator, a RemoteConfigRepository, a MallCategoryRepository or a
 * SearchHistoryRepository. The parameter type of each method determines which field it fills. They
 * hold no state and check nothing, so a null argument is stored as is and a later call replaces
 * the earlier value.
 */
package app.search3;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.contents.search.result.SearchResultActivity;
import in.thebase.base.infra.repository.RemoteConfigRepository;

import app.navigation3.AppNavigator;

import app.repository.MallCategoryRepository;
import app.repository.SearchHistoryRepository;

public final class SearchResultInjector {

    public static void injectViewModel(SearchResultActivity instance, CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectTrackingHelper(SearchResultActivity instance, AppNavigator navigation) {
        instance.navigation = navigation;
    }


    public static void injectNewsRepository(SearchResultActivity instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectConfig(SearchResultActivity instance, MallCategoryRepository repository) {
        instance.repository = repository;
    }


    public static void injectSearchRepository(SearchResultActivity instance, SearchHistoryRepository eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
