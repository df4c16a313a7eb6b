package base.util.eventbus

/**
 * The network failure that PlainEventN carries, under the name its subscribers use.
 */
typealias NetworkConnectFailedEvent = PlainEventN
