package events

/**
 * Posted when a bnpl_bank_submitted link arrives: the BNPL detail screen reloads its monthly
 * billing on this event.
 */
typealias BnplBankSubmittedEvent = base.util.eventbus.PlainEventS
