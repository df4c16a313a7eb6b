package app.newarrival;

import app.navigation.AppNavigator;
import app.inject.provider.c_2;
import yp.a_2;

public final class ItemModelFactory implements c_2 {
  private final a_2<AppNavigator> navigatorProvider;

  public ItemModelFactory(a_2<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static ItemModelFactory create(a_2<AppNavigator> navigatorProvider) {
    return new ItemModelFactory(navigatorProvider);
  }

  /**
   * Builds the view model directly from a navigator, without going through a provider.
   */
  public static NoItemViewModel newInstance(AppNavigator navigator) {
    return new NoItemViewModel(navigator);
  }

  @Override
  public NoItemViewModel get() {
    // The navigator is fetched on every call, so each get() returns a new instance.
    return newInstance(navigatorProvider.get());
  }
}
