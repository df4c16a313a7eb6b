package app.analytics2

object EventNameBuilder {
    @JvmStatic
    fun buildEventName(
        event: String,
        target: String?,
    ): String {
        // Same as passing a null option, so the name is event plus target only.
        return buildEventNameWithOption(event, target, null)
    }

    // Appends target and option to the event name, each after an underscore, skipping blank ones.
    @JvmStatic
    fun buildEventNameWithOption(
        event: String,
        target: String? = null,
        option: String? = null,
    ): String {
        val sb = StringBuilder(event)
        // Null or whitespace-only parts add nothing: ("tap", " ", "buy") gives "tap_buy", not
        // "tap__buy".
        if (target != null && !target.isBlank()) {
            sb.append("_$target")
        }
        if (option != null && !option.isBlank()) {
            sb.append("_$option")
        }
        return sb.toString()
    }
}
