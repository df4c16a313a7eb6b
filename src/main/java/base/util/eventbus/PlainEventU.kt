package base.util.eventbus

/**
 * Sent when the home tab is reselected; the home list scrolls to the top.
 */
typealias PlainEventU = ScrollToTopEvent
