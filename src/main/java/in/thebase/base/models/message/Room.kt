package `in`.thebase.base.models.message

import com.google.gson.annotations.SerializedName as JsonKey

data class Room(@JsonKey("room_unique_id") val id: String)
