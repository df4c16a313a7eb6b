package app.analytics

import android.os.Bundle
import app.order.RequestUuid
import base.enums.LinkType
import base.enums.ReviewRequestStatus
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.Feature

/**
 * イベントbuilder<br/><br/>
 *
 * Analyticsのイベント生成に用いられるBuilderクラス<br/>
 * サブクラスでoverrideされていないsetterは未実装として例外を投げる
 */
abstract class AnalyticsEventBuilder {

    companion object {
        /**
         * Joins the verb and the subclass name with an underscore only when the name is non-blank:
         * ("tap", "item") gives "tap_item", while ("tap", null) or ("tap", "  ") gives just "tap".
         */
        private fun appendTarget(event: String, target: String?): String {
            val builder = StringBuilder(event)
            // A null target falls to false through the elvis, so the check inside the let only has
            // to catch blank text.
            val validTarget = target?.let {
                !it.isNullOrBlank()
            } ?: false

            if (validTarget) {
                builder.append("_${target}")
            }

            return builder.toString()
        }
    }

    /**
     * One Bundle per builder instance; every setter writes into it and every event method hands
     * this same object on, so a key set twice keeps the last value.
     */
    protected val bundle = Bundle()

    /**
     * Final and implemented for every subclass; a null keyword is still stored under "keyword" as
     * a null value rather than left out.
     */
    fun setKeyword(keyword: String?): AnalyticsEventBuilder {
        bundle.putString("keyword", keyword)
        return this
    }

    open fun setShopId(shopId: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setUrl(url: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setSender(sender: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setItemId(itemId: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setItemName(itemName: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setImageCount(imageCount: Int?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setEngineType(enginetype: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setItemCategory(itemCategory: String): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setToOn(toOn: Boolean): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setToFav(toFav: Boolean?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setToFollow(toFollow: Boolean): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setReviewScore(reviewScore: String): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setUnreviewedItemsCount(unreviewedItemsCount: Int): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setUnreviewedItemsResponseStatus(unreviewedItemsResponseStatus: ReviewRequestStatus): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setSearchResultUniqueId(searchResultUniqueId: RequestUuid?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setSearchVia(searchVia: SearchViaLogData?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setShopName(shopName: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setCampaign(campaign: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setMedium(medium: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setSource(source: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setVariationId(variationId: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setHasComment(hasComment: Boolean): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setHitsCount(hitsCount: Int?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    /**
     * Final like setKeyword, so every subclass writes the position under "index".
     */
    fun setIndex(index: Int): AnalyticsEventBuilder {
        bundle.putInt("index", index)
        return this
    }

    open fun setActivatedViaType(activatedViaType: LinkType): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setMallCategory(mallCategory: MallCategory?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setMaxPrice(maxPrice: Long?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setMinPrice(minPrice: Long?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setOnlyInStock(onlyInStock: InStockType?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setRelatedType(relatedType: Int?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setFeature(feature: Feature?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    /**
     * Unlike the other open setters, this one has a working default that writes "feature_id"; an
     * override replaces that write unless it calls super.
     */
    open fun setFeatureId(featureId: String): AnalyticsEventBuilder {
        bundle.putString("feature_id", featureId)
        return this
    }

    open fun setTotalPrice(totalPrice: Long?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setRelatedKeywords(relatedKeywords: List<String>?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setRecommendedTargetItemIds(recommendedTargetItemIds: List<Long>): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setPaymentMethod(paymentMethod: String): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setSort(sort: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }
    // 渡す内容によってkeyとvalueをサブクラス側でsetする

    open fun setSelectedCvs(selectedCvs: String): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setAmount(amount: Int?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    /** 口座振替の状態 */
    open fun setAccountTransferRequestStatus(accountTransferRequestStatus: String?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setFirstActivation(isFirstActivation: Boolean): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    /** 不足残金があるか */
    open fun setArrears(isArrears: Boolean): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    open fun setInstall(isInstall: Boolean?): AnalyticsEventBuilder {
        TODO("NotImplemented")
    }

    /** イベント名の末尾に"_"区切りで付加される名前。空白の場合は付加しない */
    abstract fun getEventName(): String

    /**
     * The event under the builder's own name, with no action prefix.
     */
    fun build(): AnalyticsEvent {
        // No prefix and no blank check: the name from getEventName is used exactly as returned,
        // even when blank.
        return AnalyticsEvent(getEventName(), bundle)
    }

    fun activateEvent(): AnalyticsEvent {
        // Same Bundle with a verb added: a getEventName of "shop" gives "activate_shop", and a
        // blank one gives "activate".
        return AnalyticsEvent(appendTarget("activate", getEventName()), bundle)
    }

    /**
     * Each action method down to viewEvent repeats this pattern and differs only in the verb, so
     * adding one means another appendTarget call with a new verb.
     */
    fun clearEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("clear", getEventName()), bundle)
    }

    fun completeEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("complete", getEventName()), bundle)
    }

    fun reloadEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("reload", getEventName()), bundle)
    }

    fun rotateEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("rotate", getEventName()), bundle)
    }

    fun submitEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("submit", getEventName()), bundle)
    }

    fun tapEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("tap", getEventName()), bundle)
    }

    fun toggleEvent(): AnalyticsEvent {
        return AnalyticsEvent(appendTarget("toggle", getEventName()), bundle)
    }

    fun viewEvent(): AnalyticsEvent {
        // A getEventName of "item" yields "view_item"; calling tapEvent on the same builder
        // afterwards yields "tap_item" with the identical Bundle.
        return AnalyticsEvent(appendTarget("view", getEventName()), bundle)
    }
}
