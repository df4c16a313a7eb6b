package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 後払い決済
 */
@JsonClass(generateAdapter = true)
data class BnplInstallment(
    /**
     * 支払い回数
     */
    @Json(name = "installment_count") val installmentCount: Int,

    /**
     * 支払い回数ごとの金額
     */
    @Json(name = "installment_amount") val installmentAmount: Int
)
