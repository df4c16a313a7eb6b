/*
 * Writes shop fields into the shared event bundle for its subclasses. All setters write to that
 * one bundle, so a later call overwrites any key an earlier call set. Every setter returns this,
 * so calls can be chained.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder
import app.order.RequestUuid
import app.order.ShopAdItems
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopOld

/**
 * Base builder for shop related event parameters.
 */
abstract class ShopSearchBuilder : AnalyticsEventBuilder() {

  override fun setShopId(shopId: String?): AnalyticsEventBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }

  override fun setShopName(shopName: String?): AnalyticsEventBuilder {
    bundle.putString("shop_name", shopName)
    return this
  }

  /**
   * Null writes nothing. Otherwise this writes all of setShop's fields, then sets "is_ad" to 1 or
   * 0.
   */
  fun setRecShop(recShop: ShopAdItems?): AnalyticsEventBuilder {
    recShop?.let {
      setShop(it.shop)
      bundle.putInt("is_ad", if (recShop.advertisement) 1 else 0)
    }
    return this
  }

  /**
   * A null shop adds nothing. "enginetype" and "score" are written only when the shop has a
   * recommend value. They replace any "enginetype" already set through setEngineType.
   */
  fun setShop(shop: Shop?): AnalyticsEventBuilder {
    bundle.apply {
      shop?.run {
        putString("shop_id", shopId)
        putString("shop_name", name)

        putInt("has_auto", if (shop.isAutoRecommended) 1 else 0)

        recommend?.let {
          putString("enginetype", it.algorithm)
          putDouble("score", it.score)
        }
      }
    }
    return this
  }

  /**
   * Writes only the id and name, with no "has_auto" or recommendation fields.
   */
  fun setShopOld(shopOld: ShopOld?): AnalyticsEventBuilder {
    bundle.apply {
      shopOld?.run {
        putString("shop_id", shopId)
        putString("shop_name", name)
      }
    }
    return this
  }

  override fun setSearchResultUniqueId(searchResultUniqueId: RequestUuid?): AnalyticsEventBuilder {
    // A null id leaves the bundle unchanged, so the key is never stored with a null value.
    searchResultUniqueId?.let {
      bundle.putString("shop_search_result_unique_id", searchResultUniqueId.uuid)
    }
    return this
  }
}
