package base.util.eventbus

/**
 * Sent when a shop is followed or unfollowed.
 */
typealias ShopFollowChangedEvent = TorsaLorEvent
