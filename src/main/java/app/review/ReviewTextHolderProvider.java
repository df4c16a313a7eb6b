/*
 * Builds a ReviewTextHolder from an AppNavigator provider. get resolves the navigator and
 * constructs a new holder on every call, while newInstance builds one directly from a navigator
 * the caller already has.
 */
package app.review;

import app.inject.provider.Provider;
import app.navigation.AppNavigator;

public final class ReviewTextHolderProvider implements Provider<ReviewTextHolder> {
  private final javax.inject.Provider<AppNavigator> provider;

  public ReviewTextHolderProvider(javax.inject.Provider<AppNavigator> provider) {
    this.provider = provider;
  }

  public static ReviewTextHolderProvider create(javax.inject.Provider<AppNavigator> provider) {
    return new ReviewTextHolderProvider(provider);
  }

  public static ReviewTextHolder newInstance(AppNavigator api) {
    return new ReviewTextHolder(api);
  }

  @Override
  public ReviewTextHolder get() {
    return newInstance(provider.get());
  }
}
