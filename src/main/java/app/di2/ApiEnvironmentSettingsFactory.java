/*
 * Builds ApiEnvironmentSettings by taking a PrefManager, an EnvironmentConfig and FirebaseOptions
 * from three providers and passing them, with the shared AppModule, to its
 * provideApiEnvironmentSettings method. An instance comes from the constructor or create. The
 * static provideApiEnvironmentSettings lets a caller that already holds the three values skip the
 * providers. get() goes through that static method, so both routes end in the same module call.
 */
package app.di2;

import app.deeplink.ApiEnvironmentSettings;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.google.firebase.FirebaseOptions;
import config.EnvironmentConfig;
import javax.inject.Provider;
import prefs.PrefManager;

public final class ApiEnvironmentSettingsFactory implements Factory<ApiEnvironmentSettings> {
  private final AppModule module;

  private final Provider<PrefManager> firstProvider;

  private final Provider<EnvironmentConfig> secondProvider;

  private final Provider<FirebaseOptions> firebaseProvider;

  /**
   * Only stores the four references and queries no provider, so every dependency is resolved
   * later, on each get().
   */
  public ApiEnvironmentSettingsFactory(AppModule module, Provider<PrefManager> firstProvider,
      Provider<EnvironmentConfig> secondProvider, Provider<FirebaseOptions> firebaseProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public ApiEnvironmentSettings get() {
    // Providers are queried in argument order: PrefManager, EnvironmentConfig, then FirebaseOptions;
    // if an earlier one throws, later ones are not reached.
    return provideApiEnvironmentSettings(module, firstProvider.get(), secondProvider.get(),
        firebaseProvider.get());
  }

  public static ApiEnvironmentSettingsFactory create(AppModule module,
      Provider<PrefManager> firstProvider, Provider<EnvironmentConfig> secondProvider,
      Provider<FirebaseOptions> firebaseProvider) {
    return new ApiEnvironmentSettingsFactory(module, firstProvider, secondProvider, firebaseProvider);
  }

  /**
   * instance is dereferenced, so it must be non-null; the module's result is passed through
   * Preconditions.checkNotNull, and that call's return value goes back to the caller.
   */
  public static ApiEnvironmentSettings provideApiEnvironmentSettings(AppModule instance,
      PrefManager arg1, EnvironmentConfig arg2, FirebaseOptions arg3) {
    return Preconditions.checkNotNull(instance.provideApiEnvironmentSettings(arg1, arg2, arg3));
  }
}
