package base.util.eventbus

/**
 * Sent when onboarding ends; the home screen reloads on it.
 */
typealias PlainEventK = HomeReloadEvent
