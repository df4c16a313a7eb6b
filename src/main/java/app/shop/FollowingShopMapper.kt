/*
 * Converts following-shop responses into follow-list view data, one item per response, in order,
 * under the Java class name FollowingShopMapper.
 */
@file:JvmName("FollowingShopMapper")

package app.shop

import action.FollowListShopViewData
import `in`.thebase.base.models.FollowingShopResponse

fun List<FollowingShopResponse>.toShopItems(): List<FollowListShopViewData> {
    return map { it.toShopItem() }
}

fun FollowingShopResponse.toShopItem(): FollowListShopViewData {
    // The final argument is always true here.
    return FollowListShopViewData(
        shopId,
        name,
        logo,
        true
    )
}
