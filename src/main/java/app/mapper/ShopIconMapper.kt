package app.mapper

import app.follow.shops.ShopIconViewData
import `in`.thebase.base.models.FollowingShopResponse

/**
 * Followed shops as the icons of the follow tab's shop row, in the order given. The icon is the
 * shop's image-flux image, or its logo when it has none.
 */
object ShopIconMapper {

    fun map(shops: List<FollowingShopResponse>): List<ShopIconViewData> = shops.map {
        ShopIconViewData(
            shopId = it.shopId,
            shopName = it.name.orEmpty(),
            imageFluxUrl = it.imageFlux?.gridUrl ?: it.logo,
        )
    }
}
