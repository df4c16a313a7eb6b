/*
 * Answers session and notification questions from stored preferences and the push notifier without
 * changing any stored value. Registration is needed when a login has happened but no pay session
 * id is stored. A push prompt is wanted only when system notifications are off and the stored
 * notifications-item flag is still false.
 */
package app.notify;

import android.content.Context;
import android.text.TextUtils;

import prefs.AppPrefs;
import app.prefs.NotificationPrefs;
import prefs.PaySessionStore;
import app.push.PushNotifier;

public class SessionHelper {
    private final Context context;
    private final AppPrefs sessionState;
    private final NotificationPrefs notificationPrefs;
    private final PaySessionStore deviceInfo;
    private final PushNotifier networkChecker;

    public SessionHelper(Context context, AppPrefs sessionState, NotificationPrefs notificationPrefs, PaySessionStore deviceInfo, PushNotifier networkChecker) {
        this.context = context;
        this.sessionState = sessionState;
        this.notificationPrefs = notificationPrefs;
        this.deviceInfo = deviceInfo;
        this.networkChecker = networkChecker;
    }

    public NotificationPrefs getNotificationPrefs() {
        return this.notificationPrefs;
    }

    public String getDeviceId() {
        return this.deviceInfo.getPaySessionId();
    }

    public String getUserId() {
        return this.sessionState.getPaymentBaseAccountId();
    }

    public String getSessionToken() {
        return this.sessionState.getUniqueKey();
    }

    /**
     * Checks the pay session id from getDeviceId, not the value from getUserId; TextUtils.isEmpty
     * treats both null and "" as missing.
     */
    public boolean hasUserId() {
        return !TextUtils.isEmpty(getDeviceId());
    }

    public boolean needsRegistration() {
        return this.sessionState.isOnceLogIn() && !hasUserId();
    }

    public boolean shouldPromptPush() {
        return !this.networkChecker.areNotificationsEnabled(this.context) && !this.notificationPrefs.isNotificationsItemEnabled();
    }
}
