/*
 * Builds the display decisions and text for an item detail screen from item, shop, stock and
 * payment data, combined with remote flags and thresholds read through ShareLinkHelper and
 * purchase history held in the two preference managers. Most methods are independent checks that
 * return true only when every condition holds, so callers can call them in any order. Sale dates
 * on Item are epoch seconds and are turned into text by the shared date formatter. The only method
 * with side effects is fillImageLists, which rewrites the caller's two image lists in place.
 */
package app.item

import android.content.Context
import android.text.format.DateFormat
import app.deeplink.AppLog
import app.deeplink.DateUtils
import app.deeplink.FormatUtils
import app.fcm.ShareLinkHelper
import prefs.AppPrefs
import prefs.PrefManager
import `in`.thebase.base.R
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.ItemImage
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.payment_method_and_shipping.AvailablePaymentMethod
import `in`.thebase.base.view.widget.LayoutTextView
import java.util.concurrent.TimeUnit

class ItemInfoFormatter(private val context: Context, private val prefManager: PrefManager,
                        private val basePrefManager: AppPrefs, private val remoteConfigRepository: RemoteConfigRepository) {
    /**
     * Clears both output lists, then fills them in parallel so index i of imageStrList is the url
     * of index i of imageUrlList. The length is the larger of images and imageFluxes, and the
     * shorter source gives null for the missing positions. For example, 2 images and 3 fluxes give
     * 3 entries, and the third is built from the third flux with a null image.
     */
    fun fillImageLists(imageUrlList: ArrayList<ImageUrlData>,
                           imageStrList: ArrayList<String>,
                           images: List<ItemImage>,
                           imageFluxes: ArrayList<ImageFlux>
    ) {
        imageUrlList.clear()
        imageStrList.clear()
        val imageCount = if (images.isNotEmpty()) images.size else 0
        val size =
                if (imageFluxes.isNotEmpty() && imageCount < imageFluxes.size) imageFluxes.size
                else imageCount
        for (i in 0..size - 1) {
            val imageFlx = if (imageFluxes.isNotEmpty() && imageFluxes.size > i) imageFluxes[i] else null
            val image = if (images.isNotEmpty() && images.size > i) images[i] else null
            val urlData = ImageUrlData.newInstanceHigh(imageFlx, image)
            imageUrlList.add(urlData)
            imageStrList.add(urlData.url)
        }
    }

    /**
     * Needs both the remote flag and a positive mall category id; an id of 0 or less hides the
     * category.
     */
    fun isMallCategoryVisible(shop: Shop): Boolean {
        val flagName = "item_mall_category_visible"
        return ShareLinkHelper.getRemoteFlag(flagName) && shop.mallCategoryId > 0
    }

    /**
     * Shows the coupon only when all four conditions hold: the remote flag is on, enough time has
     * passed since the stored first-time value, the user has no purchases, and the price reaches
     * the remote minimum.
     */
    fun isCouponVisible(price: Int): Boolean {
        val flagName = "item_coupon_visible"
        val threshouldName = "item_coupon_min_price"
        val intervalName = "item_coupon_interval_hour"
        val flag = ShareLinkHelper.getRemoteFlag(flagName)

        val firstTime = prefManager.getLong("PrefFirstTime")
        val onboardInterval = DateUtils.currentMillis() - firstTime;
        val onboardCount = basePrefManager.buyCount

        // The interval is in hours, so a remote value of 24 needs 86,400,000 ms since the
        // first-time value. The fallback argument of 0 removes the wait.
        val interval = ShareLinkHelper.getRemoteInt(intervalName, 0).toLong()
        val minShowInterval = TimeUnit.HOURS.toMillis(interval)

        val threshould = ShareLinkHelper.getRemoteInt(threshouldName, 0)
        // buyCount must be exactly 0, so any recorded purchase hides the coupon, whatever the
        // price.
        return flag && onboardInterval >= minShowInterval && onboardCount == 0 && price >= threshould
    }

    /**
     * All three must hold: stock of at least 1, status equal to the selling code, and a fee of
     * exactly 0.
     */
    fun isFreeShipping(stock: Int, salesStatus: Int, shippingFee: Int): Boolean {
        val hasStock = stock > 0
        val onSale = salesStatus == SALES_STATUS_SELL
        val noShipping = shippingFee == 0
        return hasStock && onSale && noShipping
    }

    /**
     * True for zero images as well as one, so an empty gallery is handled like a single image.
     */
    fun isSingleImage(imageUrlList: ArrayList<ImageUrlData>): Boolean {
        return imageUrlList.isEmpty() || imageUrlList.size == 1
    }

    /**
     * The average-number row is only for an item that can be bought now: in stock, on sale, with
     * no delivery date shown, and not a pre-order. The remote flag is only read when those already
     * pass.
     */
    fun isAverageNumVisible(isDeliveryDateVisible: Boolean, stock: Int,
                                salesStatus: Int, isPreOrder: Boolean): Boolean {
        var visible: Boolean

        val hasStock = stock > 0
        val orderable = salesStatus == SALES_STATUS_SELL
        val noShippingDate = !isDeliveryDateVisible
        val notPreOrder = !isPreOrder
        visible = hasStock && orderable && noShippingDate && notPreOrder

        val flagName = "item_average_num_visible"
        visible = visible && ShareLinkHelper.getRemoteFlag(flagName)
        return visible
    }

    /**
     * A null or empty deliveryDate hides the date even when the item is in stock and on sale.
     */
    fun isDeliveryDateShown(deliveryDate: String?, stock: Int,
                                salesStatus: Int, isPreOrder: Boolean): Boolean {

        val hasStock = stock > 0
        val orderable = salesStatus == SALES_STATUS_SELL
        val hasDeliveryDate = !deliveryDate.isNullOrEmpty()
        val notPreOrder = !isPreOrder
        return hasStock && orderable && hasDeliveryDate && notPreOrder
    }

    /**
     * The range is inclusive, so stock 3 with stockFewNum 3 counts as low. A stockFewNum below 1
     * makes the range empty, and the result is false.
     */
    fun isLowStock(stock: Int, stockFewNum: Int, isSelectedVariation: Boolean): Boolean {
        return stock in 1..stockFewNum && isSelectedVariation
    }

    /**
     * Returns false early when no payment method matches, and then neither remote value is read.
     */
    fun isAtobaraiVisible(price: Int?, isSoldOut: Boolean, payments: List<AvailablePaymentMethod>): Boolean {
        val existenceAtobaraiName = hasAtobaraiPayment(payments)
        if (!existenceAtobaraiName) {
            return false
        }
        var cmpPrice = price ?: 0

        val atobaraiFlagName = "item_atobarai_visible"
        val atobaraiFlag: Boolean = ShareLinkHelper.getRemoteFlag(atobaraiFlagName)

        val atobaraiThresholdName = "item_atobarai_max_price"
        val atobaraiThreshold: Int = ShareLinkHelper.getRemoteInt(atobaraiThresholdName, 0)

        // A threshold of 0 or less means there is no price cap. For example, with a threshold of
        // 50000, a price of 60000 hides the option and 50000 shows it. A null price is compared as
        // 0.
        val isNotThreshould = ( atobaraiThreshold <= 0 ) || ( cmpPrice <= atobaraiThreshold )
        return atobaraiFlag && isNotThreshould && !isSoldOut
    }

    fun isBnplAvailable(isPaymentByBnpl: Boolean, price: Long): Boolean {
        val bnplPriceMin: Long = remoteConfigRepository.refreshInterval
        val bnplPriceMax: Long = remoteConfigRepository.cacheTimeout
        return remoteConfigRepository.isMaintenanceMode && isPaymentByBnpl && bnplPriceMin <= price && price <= bnplPriceMax
    }

    /**
     * Matches by substring against a string resource, and skips methods whose name is empty.
     */
    private fun hasAtobaraiPayment(payments: List<AvailablePaymentMethod>): Boolean {
        val atobaraiExistence = payments.filter { it.name.isNotEmpty() }
                .any { it.name.contains(context.getString(R.string.item_payment_atobarai_pay_id)) }
        return atobaraiExistence
    }

    /**
     * A stock between 1 and stockLastNum gives the text with the exact count. Otherwise the
     * generic text is used only when isVisibleStock is set, which includes stock 0, and an empty
     * string is returned in all other cases.
     */
    fun getStockText(stock: Int, stockLastNum: Int, isVisibleStock: Boolean): String {
        val stockLastToShow: String =
                if (stock in 1..stockLastNum) context.getString(R.string.item_info_stock_last, stock)
        else if (isVisibleStock) context.getString(R.string.item_info_stock_less)
        else ""
        return stockLastToShow
    }

    fun getCouponDescription(price: Int): String {

        val rateName = "item_coupon_discount_rate"
        // A remote value that fails to parse is logged, and the rate becomes 0.0, which falls
        // through to the generic description.
        val rate: Double = try {
            val rateText: String = ShareLinkHelper.getRemoteString(rateName)
            rateText.toDouble()
        } catch (e: NumberFormatException) {
            AppLog.logError(e)
            0.0
        }

        if (rate > 0.0) {
            // The amount is the price after the discount, rounded and never below 0. For example,
            // price 1000 and rate 0.1 give 1000 - 100 = 900, which replaces the placeholder in the
            // remote template. A rate of 1.0 or more gives 0 and falls back to the generic text.
            val amountTotal = price - Math.round(price * rate)
            val amount = Math.max(amountTotal, 0L)

            val amountName = "item_coupon_description_amount"
            var amountText: String = ShareLinkHelper.getRemoteString(amountName)

            if (amount > 0) {
                amountText = amountText.replace(context.getString(R.string.item_amount_description_replace), FormatUtils.formatLong(amount))
                return amountText
            }
        }
        val name = "item_coupon_description"
        return ShareLinkHelper.getRemoteString(name)
    }

    /**
     * Sale dates are epoch seconds. True when the start is 30 minutes or less away, and also when
     * it has already passed, because the difference is then negative. For example, a start 1200 s
     * ahead gives 1200 ≤ 1800, so true.
     */
    fun isSalesStartingSoon(item: Item?): Boolean {
        if (item == null || item.salesStartDate == 0L) {
            return false
        }

        val THIRTY_MINS = 60 * 30L
        val nowTime = System.currentTimeMillis() / 1000
        return item.salesStartDate - nowTime <= THIRTY_MINS
    }

    /**
     * Hidden when there is no item, when neither date is set, or when the status is before-sale.
     * Otherwise shown when the status is anything other than selling, or when an end date exists.
     */
    fun isSalesEndShown(item: Item?): Boolean {
        if (item == null || (item.salesStartDate .let{it == 0L} && item.salesEndDate == 0L )) {
            return false
        }
        if ( item.salesStatus == SALES_STATUS_BEFORE_SELL ) {
            return false
        }
        return ( item.salesStatus != SALES_STATUS_SELL ) || ( item.salesEndDate != 0L )
    }

    private fun formatDateTime(time: Long): String {
        // Multiplies by 1000 because the stored times are seconds and DateFormat.format expects
        // milliseconds.
        return DateFormat.format("yy年M月d日 HH:mm", time * 1000).toString()
    }

    /**
     * Returns an empty string when the text fits in 6 lines. Otherwise it cuts just before the end
     * offset of the sixth line and adds an ellipsis, which relies on the view already having a
     * layout.
     */
    fun getEllipsizedText(textView: LayoutTextView): String {
        val maxLineCount = 6
        var ellipsizedText = ""
        if (textView.lineCount > maxLineCount) {
            val layout = textView.layout
            val lineIndex = layout.getLineEnd(maxLineCount - 1) - 1
            ellipsizedText = textView.text.subSequence(0, lineIndex).toString() + "…"
        }
        return ellipsizedText
    }

    /**
     * A start date of 0 means the date is not set and gives an empty string.
     */
    fun getSaleStartText(item: Item?): String {
        val saleStartText =
                if (item == null || (item.salesStartDate .let{it == 0L})) {
                    ""
                } else {
                    val time = formatDateTime(item.salesStartDate)
                    val str = context.getString(R.string.item_info_sale_start_announce_text)
                    "$time $str"
                }
        return saleStartText
    }

    /**
     * Picks one of four forms: empty when neither date is set; start followed by a tilde when only
     * the start is set; end with the finish text when only the end is set (the third branch is
     * reached only when the end is non-zero, so in effect the start is 0); and start tilde end
     * when both are set.
     */
    fun getSalesPeriodText(item: Item?): String {
        val salesPeriodText =
                if (item == null || (item.salesStartDate .let{it == 0L} && item.salesEndDate == 0L )) {
                    ""
                }else if (item.salesEndDate == 0L) {
                    val startDate = formatDateTime(item.salesStartDate)
                    val tilde = context.getString(R.string.item_info_sales_period_tilde)
                    "$startDate $tilde"
                }else if (item.salesStartDate == 0L || item.salesEndDate == 0L) {
                    val time = formatDateTime(item.salesEndDate)
                    val str = context.getString(R.string.item_info_sales_period_finish_text)
                    "$time $str"
                } else {
                    val startDate = formatDateTime(item.salesStartDate)
                    val tilde = context.getString(R.string.item_info_sales_period_tilde)
                    val endDate = formatDateTime(item.salesEndDate)
                    "$startDate $tilde $endDate"
                }
        return salesPeriodText
    }

    companion object {
        /**
         * Raw sales status codes compared against item.salesStatus and the salesStatus arguments.
         */
        private const val SALES_STATUS_BEFORE_SELL = 0
        private const val SALES_STATUS_SELL = 1
    }
}
