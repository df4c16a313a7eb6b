/*
 * An Event that carries a single non-null message id that can be read publicly.
 */
package app.deeplink

class MessageEvent(
    val messageId: String
) : Event()
