/*
 * Carries an optional membership flag that stays null when the response omits it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipMemberResponse(
    @Json(name = "is_member") val isMember: Boolean? = null
)
