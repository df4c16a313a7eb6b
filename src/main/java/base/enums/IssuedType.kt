package base.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName matches its type string, UNKNOWN included.
 */
enum class IssuedType(
    private val type: String
) {
    @SerializedName("")
    UNKNOWN(""),

    @SerializedName("shop_issued")
    SHOP_ISSUED("shop_issued"),

    @SerializedName("base_issued")
    BASE_ISSUED("base_issued")
}
