/*
 * An Event that carries one nullable identifier, kept private.
 */
package app.deeplink

class IdEvent(
    private val id: String?
) : Event()
