package `in`.thebase.base.models.message

import serialization.JsonKey

data class Room(@JsonKey("room_unique_id") val id: String)
