/*
 * Supplies the AppCompatActivity held by an ActivityHolder, reading the holder again on every
 * get() instead of keeping the activity.
 */
package app.inject.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.inject.provider.Preconditions;
import app.inject.provider.Provider;

public final class ActivityProvider implements Provider<AppCompatActivity> {
  private final ActivityHolder provider;

  public ActivityProvider(ActivityHolder provider) {
    this.provider = provider;
  }

  @Override
  public AppCompatActivity get() {
    return provideActivity(provider);
  }

  public static ActivityProvider create(ActivityHolder provider) {
    return new ActivityProvider(provider);
  }

  /**
   * Used by get() and by direct callers alike; the holder's current activity is returned through
   * Preconditions.checkNotNullValue.
   */
  public static AppCompatActivity provideActivity(ActivityHolder instance) {
    return Preconditions.checkNotNullValue(instance.getActivity());
  }
}
