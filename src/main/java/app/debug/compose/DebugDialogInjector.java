/*
 * Sets the PushNotifier on a NotificationTestFragment by assigning its pushHelper field directly.
 */
package app.debug.compose;

import app.push.PushNotifier;
import in.thebase.base.debug.NotificationTestFragment;

public final class DebugDialogInjector {
    public static void injectPushNotifier(NotificationTestFragment instance, PushNotifier pushHelper) {
        instance.pushHelper = pushHelper;
    }
}
