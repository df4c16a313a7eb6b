/*
 * Event carrying a count, which defaults to 0 when omitted.
 */
package app.deeplink

class CountEvent(val count: Int = 0) : Event()
