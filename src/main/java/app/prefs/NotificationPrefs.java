/*
 * Stores one boolean flag in SharedPreferences that reads false until enableNotificationsItem sets
 * it; no method here turns it back off.
 */
package app.prefs;

import android.content.SharedPreferences;

public class NotificationPrefs {
    private final SharedPreferences preferences;

    public NotificationPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isNotificationsItemEnabled() {
        return this.preferences.getBoolean("__notifications_item__", false);
    }

    public void enableNotificationsItem() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("__notifications_item__", true);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        edit.commit();
    }
}
