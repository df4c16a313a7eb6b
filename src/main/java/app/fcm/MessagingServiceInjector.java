/*
 * Static member-injection helpers that assign dependencies straight into fields of the Firebase
 * messaging service object. Each method writes one field and returns nothing. For example,
 * injectSettings writes the FcmTokenManager into firebaseManager, and injectTokenStore writes the
 * MessageActivityTracker into messageStatusManager.
 */
package app.fcm;

import in.thebase.base.contents_external.firebase.BASEFirebaseMessagingService;

import analytics.AnalyticsManager;

import app.chat.message.MessageActivityTracker;

import app.push.PushNotifier;

public final class MessagingServiceInjector {

    public static void injectMessageHandler(
            BASEFirebaseMessagingService object,
            AnalyticsManager analyticsManager) {
        object.faClient = analyticsManager;
    }

    public static void injectSettings(
            BASEFirebaseMessagingService object,
            FcmTokenManager fcmTokenManager) {
        object.firebaseManager = fcmTokenManager;
    }

    public static void injectTokenStore(
            BASEFirebaseMessagingService object,
            MessageActivityTracker messageStatusManager) {
        object.messageStatusManager = messageStatusManager;
    }

    public static void injectNotifier(
            BASEFirebaseMessagingService object,
            PushNotifier pushNotifier) {
        object.pushHelper = pushNotifier;
    }
}
