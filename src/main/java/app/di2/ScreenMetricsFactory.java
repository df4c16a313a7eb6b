/*
 * Offers a single static method that returns the module's provideSessionStore result after
 * Preconditions.checkNotNull.
 */
package app.di2;

import app.core.ScreenMetrics;
import app.inject.provider.Preconditions;

public final class ScreenMetricsFactory {

  public static ScreenMetrics provideScreenMetrics(AppModule module) {

    return Preconditions.checkNotNull(
        module.provideSessionStore()
    );
  }
}
