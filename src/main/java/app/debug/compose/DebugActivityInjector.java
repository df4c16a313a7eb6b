/*
 * Writes dependencies into the fields of a StatusFragment, one static method per field. Each
 * method only assigns the given value, with no check, so the injecting code must call them before
 * the fragment reads baseApiWebUrls, baseBuildConfig, autoBackupPreferences, basePrefManager or
 * prefManager.
 */
package app.debug.compose;

import app.dravilia.WebUrls;
import config.EnvironmentConfig;
import in.thebase.base.debug.StatusFragment;
import prefs.AppPrefs;
import prefs.PaySessionStore;
import prefs.PrefManager;

public final class DebugActivityInjector {
    public static void injectWebUrls(StatusFragment instance, WebUrls baseApiWebUrls) {
        instance.baseApiWebUrls = baseApiWebUrls;
    }

    public static void injectEnvironmentConfig(StatusFragment instance, EnvironmentConfig baseBuildConfig) {
        instance.baseBuildConfig = baseBuildConfig;
    }

    public static void injectPaySessionStore(StatusFragment instance, PaySessionStore autoBackupPreferences) {
        instance.autoBackupPreferences = autoBackupPreferences;
    }

    public static void injectAppPrefs(StatusFragment instance, AppPrefs basePrefManager) {
        instance.basePrefManager = basePrefManager;
    }

    public static void injectPrefManager(StatusFragment instance, PrefManager prefManager) {
        instance.prefManager = prefManager;
    }
}
