/*
 * Holds whether free shipping is offered, read from the JSON key available, and its threshold.
 */
package `in`.thebase.base.models.payment_method_and_shipping

import com.google.gson.annotations.SerializedName

data class FreeShipping(
    @field:SerializedName("available") var isAvailable: Boolean = false,
    var threshold: Int = 0
)
