package base.enums

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A review's score. Each constant's name is the score string that the API uses (its JsonKey, which
 * the form converter sends); UNKNOWN stands for no score.
 */
enum class ReviewScore {
    @JsonKey("")
    UNKNOWN,

    @JsonKey("good")
    good,

    @JsonKey("normal")
    normal,

    @JsonKey("bad")
    bad;

    companion object {
        /**
         * Reads back the toString form; null or an unknown string gives UNKNOWN.
         */
        @JvmStatic
        fun fromString(value: String?): ReviewScore = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
