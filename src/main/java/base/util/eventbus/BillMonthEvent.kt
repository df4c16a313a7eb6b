/*
 * Event carrying a bill month string, which may be null.
 */
package base.util.eventbus

class BillMonthEvent(val billMonth: String?) : Event()
