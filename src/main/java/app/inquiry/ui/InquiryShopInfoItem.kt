/*
 * Shop information row that exposes only the name of the inquiry's shop.
 */
package app.inquiry.ui

import android.content.Context
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryShopInfoItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val inquiry: Inquiry
) : ListItemModel(viewType) {

    /**
     * Null when inquiryShop is null, because of the safe call.
     */
    val shopName: String?
        get() = inquiry.inquiryShop?.name

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_shop_info
    }
}
