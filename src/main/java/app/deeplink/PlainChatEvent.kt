/*
 * An Event with no data, so its type alone carries the meaning.
 */
package app.deeplink

class PlainChatEvent : Event()
