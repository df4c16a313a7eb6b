/*
 * User contact row for an inquiry. It edits the mail address and name in the shared Inquiry and
 * shows the read-only orderId and isOrder values. Edits reach the model through private setters
 * driven by watchers, and each setter calls listener after writing.
 */
package app.inquiry.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryUserInfoItem(
    private val context: Context, private val navigator: AppNavigator,
    private val inquiry: Inquiry, private val listener: () -> Unit
) : ListItemModel(viewType) {

    var mailAddress: String
        get() = inquiry.mailAddress
        private set(value) {
            inquiry.mailAddress = value
            listener()
        }

    val mailAddressWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                mailAddress = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    /**
     * Read-only and nullable; no watcher writes it.
     */
    val orderId: String?
        get() = inquiry.orderId

    /**
     * Shares Inquiry.name with the name field of InquiryTicketInfoItem.
     */
    var name: String
        get() = inquiry.name
        private set(value) {
            inquiry.name = value
            listener()
        }

    /**
     * Like mailAddressWatcher, this is a new object on each read. Its onTextChanged passes the
     * whole current text, not just the changed range.
     */
    val nameWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                name = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    val isOrder: Boolean
        get() = inquiry.isOrder

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_user_info
    }
}
