/*
 * Field setters for UrlImagePreviewActivity: setPreviewImage puts the MessageImageFetcher into
 * messagesUseCase and setEventTracker puts the navigator into navigation, and each call overwrites
 * its field.
 */
package app.chat.message;

import in.thebase.base.contents.message.UrlImagePreviewActivity;

import app.chat.MessageImageFetcher;

import app.navigation3.AppNavigator;

public final class UrlImagePreviewActivityInjector {

    public static void setPreviewImage(UrlImagePreviewActivity instance, MessageImageFetcher messageImageFetcher) {
        instance.messagesUseCase = messageImageFetcher;
    }

    public static void setEventTracker(UrlImagePreviewActivity instance, AppNavigator navigator) {
        instance.navigation = navigator;
    }

}
