package app.deeplink

/**
 * Event for empty state.
 */
class EmptyState : Event()
