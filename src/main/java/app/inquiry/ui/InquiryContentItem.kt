/*
 * Binds an inquiry's editable body and its title picker to one list row, writing every change
 * straight into the shared Inquiry model. Text edits go from the watcher through the private
 * inquiryText setter. Title picks go from the navigator's picker callback into titleIndex. Both
 * paths end by calling listener, so the owner can react to the changed model.
 */
package app.inquiry.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.dialogs.PickerDialogFragment
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryContentItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val inquiry: Inquiry,
    private val listener: () -> Unit
) : ListItemModel(contentViewType) {

    val title: String?
        get() = inquiry.title

    var inquiryText: String
        get() = inquiry.inquiry
        /**
         * Only the watcher writes this, and each write calls listener. So listener runs on every
         * text change, including changes made by code.
         */
        private set(value) {
            inquiry.inquiry = value
            listener()
        }

    // A new watcher on every call
    val inquiryWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                inquiryText = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    val isBaseInquiry: Boolean
        get() = inquiry.isBaseInquiry

    fun onTitleClick(v: View) {
        navigator.showInquiryPicker(inquiry.titleIndex, inquiry.titles,
            object : PickerDialogFragment.OnValueSelectedListener {
                override fun onValueSelected(index: Int) {
                    // Store the index first, then notify title so the binding re-reads it, then
                    // tell the owner.
                    inquiry.titleIndex = index
                    notifyPropertyChanged(binding.ResourceCodes.title)
                    listener.invoke()
                }
            })
    }

    companion object {

        @JvmField
        val contentViewType = R.id.recycler_inquiry_content
    }
}
