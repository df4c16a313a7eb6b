/*
 * Builds a ReviewDisposer from an AppNavigator provider, for code that asks for the app's Provider
 * type. get resolves the navigator on each call and passes it to newInstance, so every call
 * returns a new disposer.
 */
package app.review;

import app.inject.provider.Provider;
import app.navigation.AppNavigator;

public final class ReviewDisposerProvider implements Provider<ReviewDisposer> {
  private final javax.inject.Provider<AppNavigator> apiProvider;

  public ReviewDisposerProvider(javax.inject.Provider<AppNavigator> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ReviewDisposerProvider create(javax.inject.Provider<AppNavigator> apiProvider) {
    return new ReviewDisposerProvider(apiProvider);
  }

  public static ReviewDisposer newInstance(AppNavigator api) {
    return new ReviewDisposer(api);
  }

  @Override
  public ReviewDisposer get() {
    return newInstance(apiProvider.get());
  }
}
