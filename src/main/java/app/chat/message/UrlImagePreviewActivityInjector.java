package app.chat.message;

import in.thebase.base.contents.message.UrlImagePreviewActivity;

import app.chat.MessageImageFetcher;

import navigator.Navigator;

/**
 * Field setters for UrlImagePreviewActivity. The fields must be public because they are assigned
 * from another package.
 */
public final class UrlImagePreviewActivityInjector {

    public static void setPreviewImage(UrlImagePreviewActivity instance, MessageImageFetcher messageImageFetcher) {
        instance.messagesUseCase = messageImageFetcher;
    }

    public static void setEventTracker(UrlImagePreviewActivity instance, Navigator navigator) {
        instance.navigation = navigator;
    }

}
