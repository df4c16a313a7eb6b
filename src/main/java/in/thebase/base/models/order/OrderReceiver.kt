package `in`.thebase.base.models.order

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null, so any address or name part may be absent.
 */
data class OrderReceiver(
    val id: String? = null,
    val country: String? = null,
    val prefecture: String? = null,
    val address: String? = null,
    val address2: String? = null,
    val tel: String? = null,
    @JsonKey("first_name") val firstName: String? = null,
    @JsonKey("last_name") val lastName: String? = null,
    @JsonKey("zip_code") val zipCode: String? = null
)
