/*
 * Header row for shop inquiries. It shows the inquiry's mail-domain notes and opens its
 * mail-domain help URL through the navigator when the help control is clicked.
 */
package app.inquiry.ui

import android.content.Context
import android.view.View
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryHeaderShopItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val inquiry: Inquiry
) : ListItemModel(viewType) {

    val mailDomainNotes: String
        get() = inquiry.mailDomainNotes

    fun onMailDomainHelpClick(v: View) {
        navigator.openUriWithContext(context, inquiry.mailDomainHelpUrl)
    }

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_header_shop
    }
}
