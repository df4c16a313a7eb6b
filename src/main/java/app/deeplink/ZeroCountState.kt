package app.deeplink

/**
 * Event for generic count state, defaulting to zero.
 */
class ZeroCountState(val count: Int = 0) : Event()
