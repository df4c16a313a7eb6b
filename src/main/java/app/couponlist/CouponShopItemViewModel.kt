/*
 * Backs one shop coupon row by filling observable fields at construction from a Coupon's
 * app-support flags, issue text, term, discount, sales limits and favorite type, plus the shop's
 * image and name. bindAppSupport runs before bindCoupon because the term text and expiry flag read
 * the flags it sets. An item click branches on beforeTerm: before the term it opens the shop page,
 * otherwise it copies the coupon code, opens the shop with a message chosen by Android version and
 * sends the attached analytics event. A link click hands the coupon's link to the navigator as a
 * URI.
 */
package app.couponlist

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.deeplink.ClipboardWriter
import app.deeplink.DateUtils
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.enums.CouponType
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.coupon.Coupon
import `in`.thebase.base.models.coupon.CouponAppSupport
import `in`.thebase.base.models.coupon.CouponCampaign

class CouponShopItemViewModel(
    private val context: Context,
    private val navigator: AppNavigator,
    private val coupon: Coupon
) : ListItemModel(RECYCLER_ID) {

    val shouldExpire = ObservableBoolean(false)
    val beforeTerm = ObservableBoolean(false)
    val expireLabel = ObservableField<String>()
    val highlightExpireLabel = ObservableBoolean(false)

    private var shopId: String? = null
    val shopImage = ObservableField<ImageUrlData>()
    val shopName = ObservableField<String>()

    val hasIssue = ObservableBoolean(false)
    val issueText = ObservableField<String>()

    val termText = ObservableField<String>()

    val couponName = ObservableField<String>()
    val discount = ObservableField<String>()
    val minMaxSales = ObservableField<String>()

    val hasMinMaxSales = ObservableBoolean(false)
    val isFavorite = ObservableBoolean(false)

    private var campaignId: String? = null
    private var callback: AnalyticsEvent? = null

    /**
     * Taken once, so all term strings of this row refer to the same construction time.
     */
    private val currentTime = DateUtils.currentSeconds()

    /**
     * Order matters: bindCoupon reads beforeTerm and expireLabel, which stay false and null unless
     * bindAppSupport has already run.
     */
    init {
        bindAppSupport(coupon.appSupport)
        bindCoupon(coupon)
        bindShop(coupon.shop)
        bindCampaign(coupon.couponCampaign)
    }

    /**
     * With no shop, the id, image and name all become null, and both shop navigations later do
     * nothing.
     */
    private fun bindShop(shop: Shop?) {
        shopId = shop?.shopId
        shopImage.set(shop?.run { ImageUrlData.newInstanceGrid(imageFlux, logo) })
        shopName.set(shop?.name)
    }

    private fun bindCoupon(coupon: Coupon) {
        if (coupon.issue != null) {
            // The value is read again with !!, so this relies on issue still being non-null right
            // after the check.
            val issueText = context.getString(R.string.coupon_list_item_issue_text, coupon.issue!!)
            this.issueText.set(issueText)
            hasIssue.set(true)
        } else {
            hasIssue.set(false)
        }

        couponName.set(coupon.name)

        // Before the term starts, the text shows the start date, with the end date when known;
        // without termFrom it stays unset.
        if (beforeTerm.get()) {
            val termFrom = coupon.termFrom
            if (termFrom != null) {
                val termTo = coupon.termTo
                if (termTo != null) {
                    termText.set(DateUtils.formatCouponRange(context, termFrom, termTo, currentTime))
                } else {
                    termText.set(DateUtils.formatCouponFrom(context, termFrom, currentTime))
                }
            }
        } else {
            // After the start only the end date is shown, or the no-time-limit string when termTo
            // is null.
            val strTerm = coupon.termTo?.let { termTo ->
                DateUtils.formatCouponTo(context, termTo, currentTime)
            } ?: context.getString(R.string.coupon_list_no_time_limit)
            termText.set(strTerm)
        }
        shouldExpire.set(expireLabel.get()?.isNotBlank() == true)

        val discount = coupon.getDiscount(context)
        this.discount.set(discount)
        val minMaxSales = coupon.getMinMaxSales(context)
        this.minMaxSales.set(minMaxSales)
        hasMinMaxSales.set(!minMaxSales.isNullOrBlank())
        // Only the FAVORITE coupon type marks the row as favorite; any other or null type leaves
        // it false.
        isFavorite.set(coupon.couponType == CouponType.FAVORITE)
    }

    private fun bindAppSupport(appSupport: CouponAppSupport?) {
        appSupport?.let {
            beforeTerm.set(it.isBeforeTerm ?: false)
            expireLabel.set(it.expireLabel)
            highlightExpireLabel.set(it.isHighlightExpireLabel ?: false)
        }
    }

    private fun bindCampaign(campaign: CouponCampaign?) {
        campaignId = campaign?.id
    }

    private fun openShop() {
        shopId?.let {
            navigator.openShop(it)
        }
    }

    private fun useCoupon() {
        // The code is copied even when there is no shop id, and the analytics event is sent either
        // way.
        ClipboardWriter.copyText(context, coupon.cd)
        shopId?.let {
            // TIRAMISU is API level 33: devices at or above it get one message, older devices get
            // the other string resource.
            val message = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> context.getString(R.string.coupon_list_use_message)
                false -> context.getString(R.string.coupon_list_use_message_os_version_under_tiramisu)
            }
            navigator.openShopBySource(it, message)
        }
        callback?.send()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLinkClick(v: View) {
        // A null link does nothing; otherwise the raw string is parsed and passed to tryOpenUri.
        coupon.link?.let {
            val uri = Uri.parse(it)
            navigator.tryOpenUri(uri)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onItemClick(v: View) {
        // Before the term the click only opens the shop; afterwards it copies the code and opens
        // the shop with a message.
        if (beforeTerm.get()) {
            openShop()
        } else {
            useCoupon()
        }
    }

    /**
     * Returns this model so the event can be attached in a chained call after construction.
     */
    fun withCallback(callback: AnalyticsEvent) = apply {
        this.callback = callback
    }

    companion object {
        private val RECYCLER_ID = R.id.recycler_coupon_list_shop

        @Suppress("unused")
        val recyclerId: Int
            get() = RECYCLER_ID
    }
}
