/*
 * Static setters that each write one collaborator into a field of a FavoriteFolderListFragment in
 * this package, letting an injector fill the fields after construction. The method name does not
 * tell which field is written. setCacheManager fills faClient, setRetryPolicy stores a
 * FavoriteItemsAllRepository, and setListener stores StringResources in fragmentResourceManager.
 * These fields must stay visible to this package for the assignments to compile.
 */
package app.config;

import in.thebase.base.api.ApiErrorHandler;

import analytics.AnalyticsManager;
import app.domain.FavoriteFolderUseCase;
import favorite.FavoriteItemsAllRepository;
import app.inject.activity.StringResources;
import app.navigation.AppNavigator;
import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

public final class ServiceDependencyInjector {
  public static void setErrorHandler(FavoriteFolderListFragment instance, ApiErrorHandler handler) {
    instance.apiErrorHandler = handler;
  }

  public static void setAuthProvider(FavoriteFolderListFragment instance, SessionHelper provider) {
    instance.baseStatusManager = provider;
  }

  public static void setCacheManager(FavoriteFolderListFragment instance, AnalyticsManager manager) {
    instance.faClient = manager;
  }

  public static void setSessionStore(FavoriteFolderListFragment instance, ItemFlagStore store) {
    instance.favManager = store;
  }

  public static void setLogger(FavoriteFolderListFragment instance, FavoriteFolderUseCase logger) {
    instance.favoriteFolderUseCase = logger;
  }

  public static void setRetryPolicy(FavoriteFolderListFragment instance,
      FavoriteItemsAllRepository policy) {
    instance.favoriteItemsAllRepository = policy;
  }

  public static void setListener(FavoriteFolderListFragment instance, StringResources listener) {
    instance.fragmentResourceManager = listener;
  }

  public static void setInterceptor(FavoriteFolderListFragment instance,
      AppNavigator interceptor) {
    instance.navigator = interceptor;
  }
}
