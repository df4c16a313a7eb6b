/*
 * Supplies the AppCompatActivity that an ActivityHolder holds, passing module.getActivity()
 * through Preconditions.checkNotNull; get() and the static provideActivity share that one path.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class ActivityProvider implements Factory {
  private final ActivityHolder module;

  public ActivityProvider(ActivityHolder module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // Nothing is cached here; each call reads the holder again.
    return provideActivity(module);
  }

  public static ActivityProvider create(ActivityHolder module) {
    return new ActivityProvider(module);
  }

  public static AppCompatActivity provideActivity(ActivityHolder module) {
    return Preconditions.checkNotNull(module.getActivity());
  }
}
