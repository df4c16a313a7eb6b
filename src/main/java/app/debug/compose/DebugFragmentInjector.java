/*
 * Fills the dependency fields of a DSharedPreferencesFragment, one static setter per field, each a
 * plain assignment. Five values arrive this way: an ApiClient, a PaySessionStore, an AppPrefs, a
 * NotificationPrefs stored in logger2, and a PrefManager, and the fragment sees them only after
 * the injecting code has called these setters.
 */
package app.debug.compose;

import app.cart.moshi.ApiClient;
import app.prefs.NotificationPrefs;
import in.thebase.base.debug.DSharedPreferencesFragment;
import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

public final class DebugFragmentInjector {
    public static void injectApiClient(DSharedPreferencesFragment instance, ApiClient apiClient) {
        instance.apiClient = apiClient;
    }

    public static void injectPaySessionStore(DSharedPreferencesFragment instance, PaySessionStore autoBackupPreferences) {
        instance.autoBackupPreferences = autoBackupPreferences;
    }

    public static void injectAppPrefs(DSharedPreferencesFragment instance, AppPrefs basePrefManager) {
        instance.basePrefManager = basePrefManager;
    }

    public static void injectNotificationPrefs(DSharedPreferencesFragment instance, NotificationPrefs logger2) {
        instance.logger2 = logger2;
    }

    public static void injectPrefManager(DSharedPreferencesFragment instance, PrefManager prefManager) {
        instance.prefManager = prefManager;
    }
}
