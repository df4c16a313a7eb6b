/*
 * Supplies an Android Context from the module's provideAppContext and needs no other dependency;
 * get() and the static provideContext both pass that call's result through
 * Preconditions.checkNotNull.
 */
package app.di2;

import android.content.Context;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext());
  }
}
