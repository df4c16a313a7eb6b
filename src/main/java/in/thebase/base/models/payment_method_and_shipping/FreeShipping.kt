package `in`.thebase.base.models.payment_method_and_shipping

import json.JsonKey

data class FreeShipping(
    @field:JsonKey("available") var isAvailable: Boolean = false,
    var threshold: Int = 0
)
