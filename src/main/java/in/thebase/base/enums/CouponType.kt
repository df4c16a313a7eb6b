/*
 * Maps coupon type strings to enum constants. @SerializedName ties each constant to its JSON
 * string, and fromValue falls back to UNKNOWN for any string it does not recognise.
 */
package `in`.thebase.base.enums

import com.google.gson.annotations.SerializedName

/**
 * クーポンタイプの分岐を定義する列挙体です。
 */
enum class CouponType(
        val type: String,
) {
    @SerializedName("normal")
    NORMAL("normal"),

    @SerializedName("favorite")
    FAVORITE("favorite"),

    @SerializedName("")
    UNKNOWN("");

    companion object {
        fun fromValue(string: String): CouponType {
            return entries.firstOrNull { it.type == string } ?: UNKNOWN
        }
    }
}
