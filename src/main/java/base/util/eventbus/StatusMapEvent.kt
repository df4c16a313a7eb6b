/*
 * Event carrying a map from string keys to boolean flags.
 */
package base.util.eventbus

class StatusMapEvent(val map: Map<String, Boolean>) : Event()
