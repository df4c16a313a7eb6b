package base.enums

/**
 * A review's score. Each constant's name is the score string that the API uses; UNKNOWN stands
 * for no score.
 */
enum class ReviewScore {
    UNKNOWN,
    good,
    normal,
    bad;

    companion object {
        /**
         * Reads back the toString form; null or an unknown string gives UNKNOWN.
         */
        @JvmStatic
        fun fromString(value: String?): ReviewScore = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
