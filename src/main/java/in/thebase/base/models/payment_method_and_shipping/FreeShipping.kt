package `in`.thebase.base.models.payment_method_and_shipping

import com.google.gson.annotations.SerializedName as JsonKey

data class FreeShipping(
    @field:JsonKey("available") var isAvailable: Boolean = false,
    var threshold: Int = 0
)
