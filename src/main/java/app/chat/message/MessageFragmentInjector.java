package app.chat.message;

import in.thebase.base.contents.message.ImageSourceDialogFragment;

import navigator.Navigator;

public final class MessageFragmentInjector {

    /**
     * Writes a public field of ImageSourceDialogFragment directly, with no null check.
     */
    public static void setEventTracker(ImageSourceDialogFragment instance, Navigator appNavigator) {
        instance.navigation = appNavigator;
    }

}
