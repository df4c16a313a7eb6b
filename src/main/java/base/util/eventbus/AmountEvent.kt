/*
 * Event carrying an integer amount, which defaults to zero when omitted.
 */
package base.util.eventbus

class AmountEvent(val amount: Int = 0) : Event()
