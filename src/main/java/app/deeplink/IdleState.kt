package app.deeplink

/**
 * Event for idle/default state.
 */
class IdleState : Event()
