package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 振込失敗情報
 *
 * @property bankTransferDate 振込日
 * @property fees 手数料
 */
@JsonClass(generateAdapter = true)
data class BankTransferFailureInfo(

    @Json(name = "bank_transfer_date")
    val bankTransferDate: String,

    @Json(name = "fees")
    val fees: Int
)
