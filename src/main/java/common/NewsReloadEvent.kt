package common

import app.deeplink.Event

/**
 * Asks the news timeline to reload from its first page.
 */
class NewsReloadEvent : Event()
