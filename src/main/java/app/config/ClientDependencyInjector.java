/*
 * Static setters that each write one collaborator into a field of a FavoriteFolderFragment in this
 * package, so an injector can fill the fields after construction. Each field is chosen by the
 * method body, not by the method name. For example, setCacheManager stores an AnalyticsManager in
 * imageLoader, and setLogger stores a FavoriteFolderUseCase.
 */
package app.config;

import in.thebase.base.api.ApiErrorHandler;

import analytics.AnalyticsManager;
import app.domain.FavoriteFolderUseCase;
import app.navigation.AppNavigator;
import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

public final class ClientDependencyInjector {
  public static void setErrorHandler(FavoriteFolderFragment instance, ApiErrorHandler handler) {
    instance.apiErrorHandler = handler;
  }

  public static void setAuthProvider(FavoriteFolderFragment instance, SessionHelper provider) {
    instance.baseStatusManager = provider;
  }

  public static void setCacheManager(FavoriteFolderFragment instance, AnalyticsManager manager) {
    instance.imageLoader = manager;
  }

  public static void setSessionStore(FavoriteFolderFragment instance, ItemFlagStore store) {
    instance.favManager = store;
  }

  public static void setLogger(FavoriteFolderFragment instance, FavoriteFolderUseCase logger) {
    instance.favoriteFolderUseCase = logger;
  }

  public static void setInterceptor(FavoriteFolderFragment instance, AppNavigator interceptor) {
    instance.navigator = interceptor;
  }
}
