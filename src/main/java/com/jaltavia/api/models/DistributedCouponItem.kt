package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 配布可能なクーポンの対象商品
 * @property id 商品ID
 * @property name 商品名
 * @property price 通常価格
 * @property stock 残り在庫
 * @property salesStatus 販売状況
 * @property isAvailable 販売可能かどうか
 * @property imageFluxUrls 画像URL
 * @property properPrice 通常価格
 */
@JsonClass(generateAdapter = true)
data class DistributedCouponItem(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int,
    @Json(name = "stock") val stock: Int,
    @Json(name = "sales_status") val salesStatus: ItemSalesStatus,
    @Json(name = "is_available") val isAvailable: Boolean,
    @Json(name = "image_flux_urls") val imageFluxUrls: ImageFluxUrls,
    @Json(name = "proper_price") val properPrice: Int? = null
)
