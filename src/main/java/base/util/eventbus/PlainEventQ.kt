package base.util.eventbus

/**
 * Sent when the browsing history changes.
 */
typealias PlainEventQ = ItemHistoryChangedEvent
