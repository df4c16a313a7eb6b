/*
 * Produces a ShareReminder from AppPrefs. get() fetches the prefs, and provideShareReminder hands
 * them to graph.provideAuthDataStore and then through Preconditions.checkNotNull.
 */
package app.di2;

import dagger.internal.Factory;
import di.runtime.Preconditions;
import prefs.AppPrefs;
import checkout.ShareReminder;

public final class ShareReminderProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  public ShareReminderProvider(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider) {
    this.graph = graph;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ShareReminder get() {
    // The prefs provider is asked on every call, so nothing built here is reused.
    return provideShareReminder(graph, appPrefsProvider.get());
  }

  public static ShareReminderProvider create(AppModule graph, javax.inject.Provider<AppPrefs> appPrefsProvider) {
    return new ShareReminderProvider(graph, appPrefsProvider);
  }

  public static ShareReminder provideShareReminder(AppModule graph, AppPrefs appPrefs) {
    return Preconditions.checkNotNull(graph.provideAuthDataStore(appPrefs));
  }
}
