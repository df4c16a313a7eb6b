/*
 * Holds static setters that each write one dependency straight into a field of a
 * NewItemsListFragment. They do no null checks and need no particular call order. Because the
 * fragment lives in another package, every field they assign must be public.
 */
package app.newarrival;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.contents.news_item.NewItemsListFragment;

import app.navigation.AppNavigator;
import app.notify.ItemFlagStore;
import app.notify.SessionHelper;
import io.reactivex.disposables.CompositeDisposable;
import favorite.FavoriteItemsAllRepository;

public final class NewsItemInjector {
  public static void setErrorHandler(NewItemsListFragment instance,
      ApiErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setTracker(NewItemsListFragment instance, SessionHelper tracker) {
    instance.baseStatusManager = tracker;
  }

  /**
   * The parameter is called imageLoader, but it is a CompositeDisposable and is stored in
   * compositeDisposable.
   */
  public static void setImageLoader(NewItemsListFragment instance, CompositeDisposable imageLoader) {
    instance.compositeDisposable = imageLoader;
  }

  /**
   * Parameter names differ from the fields: itemFlagStore goes to favManager, and in setRepository
   * cart goes to favRepository.
   */
  public static void setSettings(NewItemsListFragment instance,
      ItemFlagStore itemFlagStore) {
    instance.favManager = itemFlagStore;
  }

  /**
   * Assigns to favRepository; nothing in this class ever reads it back.
   */
  public static void setRepository(NewItemsListFragment instance, FavoriteItemsAllRepository cart) {
    instance.favRepository = cart;
  }

  public static void setNavigator(NewItemsListFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The presenter argument becomes the fragment's viewModel field.
   */
  public static void setPresenter(NewItemsListFragment instance, NewArrivalItemsViewModel presenter) {
    instance.viewModel = presenter;
  }
}
