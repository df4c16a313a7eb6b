package base.util.eventbus

/**
 * Base of the events carried by SharedFlowEvent; subscribers tell them apart by type.
 */
abstract class Event
