/*
 * Each static method writes one dependency straight into a field of the given MessageActivity,
 * with no checks and no return value. The calls are independent, so their order does not matter,
 * and a repeated call overwrites the earlier value. Method names do not follow the fields they
 * fill: setUnreadCounter writes getItemRepository, setEventTracker writes navigation and
 * setRoomRepository writes statusManager, so match by the assignment.
 */
package app.chat.message;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.contents.message.MessageActivity;

import app.cart.ItemClient;

import app.message.MessagesRepository;

import app.navigation3.AppNavigator;

import app.notify.SessionHelper;

import prefs.AppPrefs;

public final class MessageActivityInjector {

    public static void setErrorHandler(MessageActivity instance, ApiErrorHandler apiErrorHandler) {
        instance.apiErrorHandler = apiErrorHandler;
    }

    public static void setClient(MessageActivity instance, BaseClient client) {
        instance.baseClient = client;
    }

    public static void setMessageStore(MessageActivity instance, AppPrefs prefs) {
        instance.basePrefManager = prefs;
    }

    public static void setUnreadCounter(MessageActivity instance, ItemClient itemClient) {
        instance.getItemRepository = itemClient;
    }

    public static void setMediaUploader(MessageActivity instance, MessagesRepository messagesRepository) {
        instance.messagesRepository = messagesRepository;
    }

    public static void setEventTracker(MessageActivity instance, AppNavigator navigator) {
        instance.navigation = navigator;
    }

    public static void setRoomRepository(MessageActivity instance, SessionHelper sessionHelper) {
        instance.statusManager = sessionHelper;
    }

}
