/*
 * Turns one distributed-coupon API response into its screen's view data in a single pass.
 * toViewData reads the response's coupon, shop and item list, and maps each item through
 * toCouponTargetItem. No state is kept between calls. The only shared member is the formatter,
 * which is immutable and fixed to Tokyo time, so every expiry shows in that zone whatever the
 * device's zone is.
 */
package app.coupon.mapper

import app.coupon.BriraRaViewData
import app.coupon.DistributeCouponViewData
import app.coupon.ShopBarViewData
import com.jaltavia.api.models.DistributedCouponItem
import com.jaltavia.api.models.GetDistributedCoupons200Response
import com.jaltavia.api.models.ItemSalesStatus
import `in`.thebase.base.models.ImageFlux
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import model.CouponTargetItem
import model.FavoriteEntry

/**
 * The auto-distributed coupon as its screen shows it: the coupon, the shop bar (the distribution
 * time as the bar's time) and the items the coupon applies to.
 */
object BriraRaMapper {

    /**
     * Tokyo is UTC+9, so an instant at 15:00 UTC shows as 00:00 of the next day.
     */
    private val expiryFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.JAPAN)
        .withZone(ZoneId.of("Asia/Tokyo"))

    /**
     * JvmStatic lets Java callers write BriraRaMapper.toViewData without going through INSTANCE.
     */
    @JvmStatic
    fun toViewData(response: GetDistributedCoupons200Response): BriraRaViewData {
        val coupon = response.distributedCoupon
        val shop = response.shop
        return BriraRaViewData(
            coupon = DistributeCouponViewData(
                title = coupon.title,
                description = coupon.body,
                imageUrl = coupon.image,
                // The API gives epoch seconds.
                couponExpiry = expiryFormatter.format(Instant.ofEpochSecond(coupon.expiryDatetime)),
                code = coupon.couponCode,
                discount = coupon.discount,
                id = coupon.couponId
            ),
            shopBar = ShopBarViewData(
                shopId = shop.shopId,
                name = shop.name,
                imageUrl = ImageFlux(shop.logo.host, shop.logo.path).gridUrlScale.orEmpty(),
                updatedAt = coupon.distributed
            ),
            items = response.distributedCouponItems.map { it.toCouponTargetItem() }
        )
    }

    /**
     * The price is widened to Long for CouponTargetItem. With status AFTER_SALES, an item maps to
     * END_OF_SALE even when its stock is 5 and isAvailable is true.
     */
    private fun DistributedCouponItem.toCouponTargetItem() = CouponTargetItem(
        price = price.toLong(),
        isAvailable = isAvailable,
        entry = FavoriteEntry(
            id = id,
            imageUrl = ImageFlux(imageFluxUrls.host, imageFluxUrls.path).gridUrl.orEmpty(),
            status = when (salesStatus) {
                // The sales window decides first; within it, an unavailable item has ended and
                // a stock of 0 is sold out.
                ItemSalesStatus.BEFORE_SALES -> FavoriteEntry.ItemSaleStatus.PRE_ORDER
                ItemSalesStatus.AFTER_SALES -> FavoriteEntry.ItemSaleStatus.END_OF_SALE
                else -> when {
                    // This check comes before the stock check, so an unavailable item with stock 0
                    // shows END_OF_SALE, not SOLD_OUT.
                    !isAvailable -> FavoriteEntry.ItemSaleStatus.END_OF_SALE
                    stock == 0 -> FavoriteEntry.ItemSaleStatus.SOLD_OUT
                    else -> FavoriteEntry.ItemSaleStatus.SALE
                }
            },
            itemName = name
        )
    )
}
