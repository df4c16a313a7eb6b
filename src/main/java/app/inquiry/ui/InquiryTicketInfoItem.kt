/*
 * Ticket lookup form row that edits three fields of the shared Inquiry: mail address, ticket id
 * and name. Each field pairs a getter that reads the model, a private setter that writes the model
 * and calls listener, and a watcher whose onTextChanged calls that setter. So every keystroke in
 * any of the three inputs writes the model and fires listener once.
 */
package app.inquiry.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryTicketInfoItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val inquiry: Inquiry,
    private val listener: () -> Unit
) : ListItemModel(viewType) {

    /**
     * Writes the same Inquiry.mailAddress that InquiryUserInfoItem edits, so both rows see one
     * value if they share an Inquiry.
     */
    var mailAddress: String
        get() = inquiry.mailAddress
        private set(value) {
            inquiry.mailAddress = value
            listener()
        }

    /**
     * A new watcher object is built on each read. If a view adds it on every bind, it ends up with
     * several watchers, and each one fires listener.
     */
    val mailAddressWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                mailAddress = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    var ticketId: String
        get() = inquiry.ticketId
        private set(value) {
            inquiry.ticketId = value
            listener()
        }

    val ticketIdWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                ticketId = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    var name: String
        get() = inquiry.name
        private set(value) {
            inquiry.name = value
            listener()
        }

    val nameWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                name = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_ticket_info
    }
}
