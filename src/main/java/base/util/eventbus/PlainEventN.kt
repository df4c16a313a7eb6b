package base.util.eventbus

/**
 * Sent when a request fails for want of a network.
 */
class PlainEventN : Event()
