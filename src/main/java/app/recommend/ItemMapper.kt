/*
 * Converts the recommendation API item and the locally held DuplicateItem into the shared Item
 * model using the same rules for both. Sales status becomes 0, 1 or 2, and any other status
 * becomes 99. A missing name becomes an empty string, and missing prices or discount rates become
 * 0. The image host and path are wrapped in a single ImageFlux list, and the recommendation
 * algorithm is carried over.
 */
package app.recommend

import com.jaltavia.api.models.ItemSalesStatus
import com.jaltavia.api.models.RecommendedItem
import `in`.thebase.base.model.DuplicateItem
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Recommend

object ItemMapper {

    fun recommendedToItem(item: RecommendedItem) = Item(
        id = item.id.toString(),
        salesStatus = when (item.salesStatus) {
            // The order 0, 1, 2 follows before, during and after sales.
            ItemSalesStatus.BEFORE_SALES -> 0
            ItemSalesStatus.ON_SALES -> 1
            ItemSalesStatus.AFTER_SALES -> 2
            else -> 99
        },
        stock = item.stock,
        isAvailable = item.isAvailable,
        imageFluxes = arrayListOf(
            ImageFlux(
                item.imageFluxUrls.host,
                item.imageFluxUrls.path,
            ),
        ),
        name = item.name ?: "",
        price = item.price ?: 0,
        properPrice = item.properPrice ?: 0,
        discountRate = item.discountRate ?: 0,
        recommend = Recommend(
            algorithm = item.recommendInfo.algorithm,
        ),
    )

    /**
     * Mirrors recommendedToItem, but reads the image host, path and algorithm from flat fields on
     * DuplicateItem.
     */
    fun duplicateToItem(item: DuplicateItem) = Item(
        id = item.id.toString(),
        salesStatus = when (item.salesStatus) {
            DuplicateItem.ItemSalesStatus.BEFORE_SALES -> 0
            DuplicateItem.ItemSalesStatus.ON_SALES -> 1
            DuplicateItem.ItemSalesStatus.AFTER_SALES -> 2
            else -> 99
        },
        stock = item.stock,
        isAvailable = item.isAvailable,
        imageFluxes = arrayListOf(
            ImageFlux(
                item.imageFluxUrlsHost,
                item.imageFluxUrlsPath,
            ),
        ),
        name = item.name ?: "",
        price = item.price ?: 0,
        properPrice = item.properPrice ?: 0,
        discountRate = item.discountRate ?: 0,
        recommend = Recommend(
            algorithm = item.algorithm,
        ),
    )
}
