/*
 * Builds NoItemViewModel instances from an AppNavigator provider. Every get() call asks the
 * provider for a navigator and passes it to newInstance, so each call builds a new view model.
 */
package app.newarrival;

import app.navigation.AppNavigator;
import app.inject.provider.Factory;
import javax.inject.Provider;

public final class ItemModelFactory implements Factory {
  private final Provider<AppNavigator> navigatorProvider;

  public ItemModelFactory(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static ItemModelFactory create(Provider<AppNavigator> navigatorProvider) {
    return new ItemModelFactory(navigatorProvider);
  }

  public static NoItemViewModel newInstance(AppNavigator navigator) {
    return new NoItemViewModel(navigator);
  }

  @Override
  public NoItemViewModel get() {
    return newInstance(navigatorProvider.get());
  }
}
