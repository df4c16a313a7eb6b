/*
 * Supplies a MallCategoryRealmManager from the module's no-argument
 * provideMallCategoryRealmManager and passes the result through Preconditions.checkNotNull; its
 * output is the first input type of MallCategoryRealmCopyUseCaseFactory.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import app.realm.MallCategoryRealmManager;

public final class MallCategoryRealmManagerFactory implements Factory<MallCategoryRealmManager> {
  private final AppModule module;

  public MallCategoryRealmManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call invokes the module again, and nothing is held between calls.
   */
  @Override
  public MallCategoryRealmManager get() {
    return provideMallCategoryRealmManager(module);
  }

  public static MallCategoryRealmManagerFactory create(AppModule module) {
    return new MallCategoryRealmManagerFactory(module);
  }

  public static MallCategoryRealmManager provideMallCategoryRealmManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMallCategoryRealmManager());
  }
}
