package app.deeplink

/**
 * Event for generic error state.
 */
class ErrorState : Event()
