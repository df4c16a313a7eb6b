package app.deeplink

/**
 * Posted when a new-item or shop push opens the app; carries no data.
 */
class PushNotificationEvent : Event()
