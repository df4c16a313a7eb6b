package events

/**
 * Posted when a bnpl_change_payment link arrives: the change-payment screen reloads on this
 * event.
 */
typealias BnplChangePaymentEvent = eventbus.RefreshEvent
