package `in`.thebase.base.infra.entity.api.order_history_detail

import json.JsonKey

/**
 * No default here, so the arrears flag must always be supplied.
 */
data class PayIdBnpl(
    @JsonKey("is_long_time_in_arrears")
    val isLongTimeInArrears: Boolean
)
