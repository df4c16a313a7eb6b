/*
 * Static setters that write each injected dependency of a LoginDialogFragment into its
 * package-visible field. All of them must have run before onCreateDialog, because the debug
 * setting, the login page load, the session store and screen tracking read these fields.
 */
package app.dialogs;

import app.core.ScreenMetrics;

import app.deeplink.AutoBackupState;
import app.dravilia.WebUrls;
import analytics.AnalyticsManager;
import prefs.AppPrefs;
import config.EnvironmentConfig;

public final class LoginDialogFragmentInjector {

    public static void setLoginConfig(LoginDialogFragment receiver, WebUrls loginConfig) {
        receiver.loginConfig = loginConfig;
    }

    public static void setDebugConfig(LoginDialogFragment receiver, EnvironmentConfig debugConfig) {
        receiver.debugConfig = debugConfig;
    }

    public static void setUserStore(LoginDialogFragment receiver, AppPrefs userStore) {
        receiver.userStore = userStore;
    }

    public static void setTracker(LoginDialogFragment receiver, ScreenMetrics tracker) {
        receiver.tracker = tracker;
    }

    public static void setEventLogger(LoginDialogFragment receiver, AnalyticsManager eventLogger) {
        receiver.eventLogger = eventLogger;
    }

    public static void setPaySessionStore(LoginDialogFragment receiver, AutoBackupState paySessionStore) {
        receiver.paySessionStore = paySessionStore;
    }
}
