/*
 * Event carrying an integer count, which defaults to zero when not given.
 */
package base.util.eventbus

class CountEvent(val count: Int = 0) : Event()
