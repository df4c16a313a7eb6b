/*
 * Offers one static method: the StringResources come from the FragmentModule's
 * provideFragmentNavigator and pass through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.activity.StringResources;
import app.inject.provider.Preconditions;

public final class StringResourcesFactory {

  public static StringResources provideStringResources(FragmentModule module) {

    return Preconditions.checkNotNull(
        module.provideFragmentNavigator()
    );
  }
}
