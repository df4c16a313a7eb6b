/*
 * Holds the shipping fee charged for one area and prefecture.
 */
package `in`.thebase.base.models.payment_method_and_shipping

/**
 * Fee defaults to zero when no value is given.
 */
data class FeeByPrefecture(
    var area: String? = null,
    var prefecture: String? = null,
    var fee: Int = 0,
)
