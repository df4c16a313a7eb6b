package base.enums

import com.google.gson.annotations.SerializedName

/**
 * A review's score. Each constant's name is the score string that the API uses (its SerializedName, which
 * the form converter sends); UNKNOWN stands for no score.
 */
enum class ReviewScore {
    @SerializedName("")
    UNKNOWN,

    @SerializedName("good")
    good,

    @SerializedName("normal")
    normal,

    @SerializedName("bad")
    bad;

    companion object {
        /**
         * Reads back the toString form; null or an unknown string gives UNKNOWN.
         */
        @JvmStatic
        fun fromString(value: String?): ReviewScore = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
