package base.enums

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each constant's JsonKey matches its type string; UNKNOWN uses the empty key.
 */
enum class DiscountType(
    private val type: String
) {
    @JsonKey("")
    UNKNOWN(""),

    @JsonKey("rate")
    RATE("rate"),

    @JsonKey("reduce")
    REDUCE("reduce")
}
