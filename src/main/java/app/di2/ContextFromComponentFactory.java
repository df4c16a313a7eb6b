/*
 * Supplies a Context from a FragmentModule rather than the AppModule, calling its provideContext
 * and passing the result through Preconditions.checkNotNull.
 */
package app.di2;

import android.content.Context;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;

public final class ContextFromComponentFactory implements Factory<Context> {
  private final FragmentModule component;

  /**
   * The FragmentModule is stored as given and is first used in get().
   */
  public ContextFromComponentFactory(FragmentModule component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return provideContextFromComponent(component);
  }

  public static ContextFromComponentFactory create(FragmentModule component) {
    return new ContextFromComponentFactory(component);
  }

  public static Context provideContextFromComponent(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideContext());
  }
}
