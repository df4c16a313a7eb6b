package app.deeplink

/**
 * Common supertype of everything posted on AppEventBus; subscribers tell events apart by type.
 */
abstract class Event
