package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 配布可能なクーポン
 * @property title クーポン名
 * @property body クーポン詳細文
 * @property image クーポン画像
 * @property distributed 配布日時（Unix時間）
 * @property expiryDatetime 有効期限(Unix時間)
 * @property couponId クーポンID
 * @property couponCode クーポンコード
 * @property discountType 割引タイプ
 * @property discount 割引額、割引率
 */
@JsonClass(generateAdapter = true)
data class DistributedCoupon(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "image") val image: String,
    @Json(name = "distributed") val distributed: Long,
    @Json(name = "expiry_datetime") val expiryDatetime: Long,
    @Json(name = "coupon_id") val couponId: Int,
    @Json(name = "coupon_code") val couponCode: String,
    @Json(name = "discount_type") val discountType: CouponDiscountType,
    @Json(name = "discount") val discount: Double
)
