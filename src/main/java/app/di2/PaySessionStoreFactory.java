/*
 * Supplies a PaySessionStore from the module's no-argument provideAutoBackupPreferences and passes
 * it through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import prefs.PaySessionStore;

public final class PaySessionStoreFactory implements Factory<PaySessionStore> {
  private final AppModule module;

  public PaySessionStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PaySessionStore get() {
    return providePaySessionStore(module);
  }

  public static PaySessionStoreFactory create(AppModule module) {
    return new PaySessionStoreFactory(module);
  }

  /**
   * Both get() and direct callers reach the module through here; instance is dereferenced and must
   * be non-null, and no other input is needed.
   */
  public static PaySessionStore providePaySessionStore(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAutoBackupPreferences());
  }
}
