package app.analytics2

/**
 * EventNameBuilder.buildEventNameWithOption, for files that import it as a top-level function.
 */
fun buildEventNameWithOption(
    event: String,
    target: String? = null,
    option: String? = null,
): String = EventNameBuilder.buildEventNameWithOption(event, target, option)
