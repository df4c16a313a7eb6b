/*
 * Gson-mapped chat room identified only by its room_unique_id value.
 */
package `in`.thebase.base.models.message

import com.google.gson.annotations.SerializedName

data class Room(@SerializedName("room_unique_id") val id: String)
