/*
 * Supplies a RealmManager from the module's no-argument provideQiStore and passes the result
 * through Preconditions.checkNotNull.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.realm.RealmManager;

public final class RealmManagerFactory implements Factory<RealmManager> {
  private final AppModule module;

  public RealmManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RealmManager get() {
    return provideRealmManager(module);
  }

  public static RealmManagerFactory create(AppModule module) {
    return new RealmManagerFactory(module);
  }

  /**
   * instance must be non-null because it is dereferenced; the module is asked for a RealmManager
   * on every call.
   */
  public static RealmManager provideRealmManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideQiStore());
  }
}
