package base.util.eventbus

/**
 * Sent when the favourite item ids have been refreshed.
 */
typealias PlainEventJ = FavoriteItemsChangedEvent
