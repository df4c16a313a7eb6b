package base.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName matches its type string; UNKNOWN uses the empty key.
 */
enum class DiscountType(
    private val type: String
) {
    @SerializedName("")
    UNKNOWN(""),

    @SerializedName("rate")
    RATE("rate"),

    @SerializedName("reduce")
    REDUCE("reduce")
}
