/*
 * Produces a RejectPreferenceUseCase from AppPrefs. get() fetches the prefs, and
 * provideRejectPreferenceUseCase passes them to graph.provideYiPrefStore, routing the result
 * through Preconditions.checkNotNull.
 */
package app.di2;

import app.domain.RejectPreferenceUseCase;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import prefs.AppPrefs;

public final class RejectPreferenceUseCaseProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  public RejectPreferenceUseCaseProvider(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider) {
    this.graph = graph;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public RejectPreferenceUseCase get() {
    // The prefs are requested again on each call; nothing is stored here.
    return provideRejectPreferenceUseCase(graph, appPrefsProvider.get());
  }

  public static RejectPreferenceUseCaseProvider create(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider) {
    return new RejectPreferenceUseCaseProvider(graph, appPrefsProvider);
  }

  public static RejectPreferenceUseCase provideRejectPreferenceUseCase(AppModule graph, AppPrefs appPrefs) {
    return Preconditions.checkNotNull(graph.provideYiPrefStore(appPrefs));
  }
}
