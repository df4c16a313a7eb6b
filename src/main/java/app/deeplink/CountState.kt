package app.deeplink

/**
 * Event for generic count state.
 */
class CountState(val count: Int) : Event()
