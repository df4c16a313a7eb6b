package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 銀行情報
 *
 * @property bankName 金融機関名
 * @property branchName 支店名
 */
@JsonClass(generateAdapter = true)
data class BankInfo(

    @Json(name = "bank_name")
    val bankName: String,

    @Json(name = "branch_name")
    val branchName: String? = null
)
