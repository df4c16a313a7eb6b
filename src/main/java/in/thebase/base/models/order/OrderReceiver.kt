/*
 * Holds a receiver's name, address, phone and zip code as read by Gson; only the name and zip keys
 * need SerializedName, and the rest match property names.
 */
package `in`.thebase.base.models.order

import com.google.gson.annotations.SerializedName

data class OrderReceiver(
    val id: String? = null,
    val country: String? = null,
    val prefecture: String? = null,
    val address: String? = null,
    val address2: String? = null,
    val tel: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null
)
