package eventbus

import base.util.eventbus.Event

/**
 * Sent when the review form is left with back. Carries no data.
 */
class BackPressedEvent : Event()
