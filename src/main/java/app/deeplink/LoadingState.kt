package app.deeplink

/**
 * Event for generic loading state.
 */
class LoadingState : Event()
