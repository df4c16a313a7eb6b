/*
 * Sets the navigation field of ImageSourceDialogFragment, and a later call replaces the earlier
 * navigator.
 */
package app.chat.message;

import in.thebase.base.contents.message.ImageSourceDialogFragment;

import app.navigation3.AppNavigator;

public final class MessageFragmentInjector {

    public static void setEventTracker(ImageSourceDialogFragment instance, AppNavigator appNavigator) {
        instance.navigation = appNavigator;
    }

}
