/*
 * Converts specified item options into price requests, copying each option's id and variation id.
 */
package app.itemoption

import app.order.SpecifiedItemOption
import app.order.SpecifiedItemOptionList
import `in`.thebase.base.infra.entity.api.ItemOptionGetItemPriceRequest
import `in`.thebase.base.infra.entity.api.ItemOptionGetItemPriceRequestList

fun SpecifiedItemOption.toItemPriceRequest() = ItemOptionGetItemPriceRequest(
    id,
    variationId,
)

/**
 * Keeps the input order; an empty list yields an empty request list.
 */
fun SpecifiedItemOptionList.toItemPriceRequestList() = ItemOptionGetItemPriceRequestList(
    list.map { it.toItemPriceRequest() },
)
