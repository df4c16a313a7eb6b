package common

import app.deeplink.Event

/**
 * Tells the news timeline that a pull-to-refresh has finished, so its spinner stops.
 */
class RefreshFinishedEvent : Event()
