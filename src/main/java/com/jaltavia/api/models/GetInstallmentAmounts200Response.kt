/*
 * Moshi model for the installment-amounts reply: a required list of per-item installment
 * breakdowns and an optional integer status.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInstallmentAmounts200Response(
    
    /* 商品の決済分割詳細 */
    @Json(name = "bnpl_installments")
    val bnplInstallments: List<BnplInstallment>,

    /* ステータス */
    @Json(name = "status")
    val status: Int? = null
)
