/*
 * Backs one row of a coupon list by copying a Coupon's app-support flags, validity term, discount,
 * sales limits and campaign description into observable fields for data binding at construction.
 * The three bind steps run in a fixed order because the term text and expiry flag depend on flags
 * set by bindAppSupport. After layout, onLayoutChange trims the description to three lines once,
 * and onExpandClick shows the full text. A copy click puts the coupon code on the clipboard,
 * publishes the coupon id through couponId and sends an analytics event if one was attached.
 */
package app.couponlist

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.deeplink.ClipboardWriter
import app.deeplink.DateUtils
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.coupon.Coupon
import `in`.thebase.base.models.coupon.CouponAppSupport
import `in`.thebase.base.models.coupon.CouponCampaign

class CouponItemViewModel(
    private val context: Context,
    private val coupon: Coupon
) : ListItemModel(RECYCLER_ID) {

    /**
     * True only when the app-support expire label is present and not blank; it is set once during
     * construction.
     */
    val shouldExpire = ObservableBoolean(false)
    val beforeTerm = ObservableBoolean(false)
    val expireLabel = ObservableField<String>()
    val highlightExpireLabel = ObservableBoolean(false)
    val termText = ObservableField<String>()

    val name = ObservableField<String>()
    val discount = ObservableField<String>()
    val minMaxSales = ObservableField<String>()
    val hasMinMaxSales = ObservableBoolean(false)

    private var targetMallCategoryId: Int? = null

    val couponId = MutableLiveData<String>()

    private var campaignId: String? = null
    val description = ObservableField<String>()
    val hasDescription = ObservableBoolean(true)
    val ellipsizedText = ObservableField<String>()
    val showEllipsis = ObservableBoolean(true)
    private var ellipsized = false
    private var callback: AnalyticsEvent? = null

    /**
     * Captured once, so every term string of this row is formatted against the same moment, the
     * time this model was built.
     */
    private val currentTime = DateUtils.currentSeconds()

    /**
     * bindAppSupport must run first because bindCoupon reads beforeTerm and expireLabel; in any
     * other order they would still be false and null, giving the wrong term text and no expiry
     * flag.
     */
    init {
        bindAppSupport(coupon.appSupport)
        bindCoupon(coupon)
        bindCampaign(coupon.couponCampaign)
    }

    private fun bindCoupon(coupon: Coupon) {
        name.set(coupon.name)

        // Before the term starts, the text shows the start date, with the end date when known;
        // with no termFrom the text stays unset.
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
            // Once the term has started only the end matters; a null termTo yields the
            // no-time-limit string.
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

        targetMallCategoryId = coupon.targetMallCategoryId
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
        // A missing campaign or description becomes an empty string, so hasDescription is false
        // and the ellipsized text starts empty rather than null.
        val description = campaign?.description.orEmpty()
        this.description.set(description)
        ellipsizedText.set(description)
        hasDescription.set(description.isNotBlank())
    }

    private fun copyCouponCode() {
        ClipboardWriter.copyText(context, coupon.cd)
        // Observers of couponId receive the id after the clipboard write; the analytics event
        // follows only if withCallback was called.
        couponId.value = coupon.id
        callback?.send()
    }

    fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Trims at most once per instance, and the flag is set only after the layout has a
        // positive size, so early zero-size passes are tried again on the next change.
        if (ellipsized) return
        // The listener must be attached to a TextView; any other view makes this cast throw.
        val textView = v as TextView
        if (textView.layout.width <= 0 || textView.layout.height <= 0) return
        ellipsized = true
        if (textView.lineCount > 3) {
            // getLineEnd(2) is the offset just after the third line; if it is 120, the first 119
            // characters are kept and … appended, dropping the third line's last character.
            val trimIndex = textView.layout.getLineEnd(2) - 1
            ellipsizedText.set(textView.text.subSequence(0, trimIndex).toString() + "…")
            showEllipsis.set(true)
        } else {
            showEllipsis.set(false)
        }
    }

    /**
     * Returns this model so the event can be attached in a chained call right after construction.
     */
    fun withCallback(callback: AnalyticsEvent) = apply {
        this.callback = callback
    }

    @Suppress("UNUSED_PARAMETER")
    fun onExpandClick(v: View) {
        showEllipsis.set(false)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCopyClick(v: View) {
        // Before the term starts, nothing is copied, published or sent.
        if (!beforeTerm.get()) {
            copyCouponCode()
        }
    }

    companion object {
        private val RECYCLER_ID = R.id.recycler_coupon_list_base

        @Suppress("unused")
        val recyclerId: Int
            get() = RECYCLER_ID
    }
}
