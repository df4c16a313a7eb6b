/*
 * Field setters for MessageRoomListActivity: each static method writes one dependency into a
 * public field of the given instance, so calls can come in any order and the last call for a field
 * wins. setRoomRepository fills appStatusManager with a SessionHelper.
 */
package app.chat.message;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.contents.message.MessageRoomListActivity;

import app.message.MessagesRepository;

import app.notify.SessionHelper;

public final class MessageRoomListActivityInjector {

    public static void setErrorHandler(MessageRoomListActivity instance, ApiErrorHandler apiErrorHandler) {
        instance.apiErrorHandler = apiErrorHandler;
    }

    public static void setRoomRepository(MessageRoomListActivity instance, SessionHelper sessionHelper) {
        instance.appStatusManager = sessionHelper;
    }

    public static void setClient(MessageRoomListActivity instance, BaseClient client) {
        instance.baseClient = client;
    }

    public static void setMediaUploader(MessageRoomListActivity instance, MessagesRepository messagesRepository) {
        instance.messagesRepository = messagesRepository;
    }

}
