/*
 * Holds one shipping method's fee and description, plus per-prefecture fees read from the JSON key
 * fee_by_prefecture.
 */
package `in`.thebase.base.models.payment_method_and_shipping

import com.google.gson.annotations.SerializedName

data class ShippingMethod(
    var name: String?= null,
    var fee: Int = 0,
    @field:SerializedName("fee_by_prefecture") var feeByPrefectures: List<FeeByPrefecture> = arrayListOf(),
    var description: String?= null,
)
