/*
 * Builds the header notice for a base inquiry. The form name inside the notice becomes a bold,
 * underlined link that opens the inquiry's payIdInquiryUrl through the navigator.
 */
package app.inquiry.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.Inquiry

class InquiryHeaderBaseItem(
    val context: Context,
    val navigator: AppNavigator,
    val inquiry: Inquiry
) : ListItemModel(viewType) {

    // Notice text whose form name is bold, underlined and opens the inquiry form
    val noticeText: SpannableStringBuilder
        get() {
            val linkText = context.getString(R.string.inquiry_dedicated_form)
            val baseText = context.getString(R.string.inquiry_header_notice_text_base)
            // linkText must occur in baseText, and indexOf takes its first occurrence. For
            // example, baseText "Use the form here" with linkText "form" gives linkStart 8 and
            // linkEnd 12.
            val linkStart = baseText.indexOf(linkText)
            val linkEnd = linkStart + linkText.length
            val text = SpannableStringBuilder(baseText)
            text.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This uses the same range as the bold span. Clicks reach onClick only if the TextView
            // has a movement method such as LinkMovementMethod.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    navigator.openUriWithContext(context, inquiry.payIdInquiryUrl)
                }

                override fun updateDrawState(drawState: TextPaint) {
                    // Keeps the default link colour from the superclass, then turns the underline
                    // on.
                    super.updateDrawState(drawState)
                    drawState.isUnderlineText = true
                }
            }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text
        }

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_header_base
    }
}
