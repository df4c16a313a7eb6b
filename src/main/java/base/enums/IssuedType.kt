package base.enums

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each constant's JsonKey matches its type string, UNKNOWN included.
 */
enum class IssuedType(
    private val type: String
) {
    @JsonKey("")
    UNKNOWN(""),

    @JsonKey("shop_issued")
    SHOP_ISSUED("shop_issued"),

    @JsonKey("base_issued")
    BASE_ISSUED("base_issued")
}
