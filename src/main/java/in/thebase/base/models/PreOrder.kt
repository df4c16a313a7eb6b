/*
 * Holds a pre-order's scheduled start and end dates plus a shipping period type, filled by Gson
 * from snake_case keys, and turns the dates into display text. A nonzero start date is what marks
 * a pre-order. The shop-info helper returns null for anything else, and the shipping-text helper
 * puts a localized prefix and " : " in front of that same result, passing null through.
 */
package `in`.thebase.base.models

import android.content.Context
import android.text.format.DateFormat
import `in`.thebase.base.R
import com.google.gson.annotations.SerializedName

data class PreOrder(
    @field:SerializedName("scheduled_start_date") var scheduledStartDate: Long = 0,
    @field:SerializedName("scheduled_end_date") var scheduledEndDate: Long = 0,
    @field:SerializedName("shipping_period_type") var shippingPeriodType: String = ""
) {

    fun isPreOrder(): Boolean {
        // Zero is the default when the key is absent, so only a set start date counts. The end
        // date is not consulted here.
        return scheduledStartDate != 0L
    }

    companion object {

        // Dates are stored as Unix seconds
        private fun fetchFormattedDate(time: Long): String {
            // Seconds are multiplied by 1000 because DateFormat.format expects epoch milliseconds.
            return DateFormat.format(
                "yy年M月d日",
                time * 1000
            ).toString()
        }

        @JvmStatic
        fun fetchPreOrderShippingText(preOrder: PreOrder?, context: Context): String? {
            val dateText =
                fetchPreOrderShippingTextInShopInfoSection(preOrder, context) ?: return null
            return context.getString(R.string.item_info_pre_order_prefix) + " : " + dateText
        }

        @JvmStatic
        fun fetchPreOrderShippingTextInShopInfoSection(
            preOrder: PreOrder?,
            context: Context
        ): String? {
            // A null PreOrder and one with no start date both give null, so callers can hide the
            // line.
            if (preOrder == null || !preOrder.isPreOrder()) {
                return null
            }
            val scheduledStartDate = preOrder.scheduledStartDate
            val scheduledEndDate = preOrder.scheduledEndDate
            // With both dates set, the result is "start ~ end", using the tilde string. With only
            // the start set, it is the start date followed by the start-only string. The start
            // check repeats the guard above, so only the end date decides the branch.
            return if (scheduledStartDate != 0L && scheduledEndDate != 0L) {
                fetchFormattedDate(preOrder.scheduledStartDate) + " " + context.getString(R.string.item_info_sales_period_tilde) + " " + fetchFormattedDate(
                    preOrder.scheduledEndDate
                )
            } else fetchFormattedDate(preOrder.scheduledStartDate) + " " + context.getString(
                R.string.item_info_pre_order_only_start_date
            )
        }
    }
}
