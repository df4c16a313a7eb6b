package eventbus

import base.util.eventbus.Event

/**
 * Asks the change-payment screen to load its payment methods again. Carries no data.
 */
class RefreshEvent : Event()
