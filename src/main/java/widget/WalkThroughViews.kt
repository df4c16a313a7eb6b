package widget

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Runs the action with the page's index each time a page of this pager becomes the selected one.
 */
fun ViewPager.doOnPageSelected(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

/**
 * Makes the first occurrence of linkText in this view's text a tappable link; the spans set
 * before are kept, so several links can be set one after another. Text without linkText stays as
 * it is.
 */
fun TextView.setClickableLink(linkText: String, onClick: (View) -> Unit) {
    val spannable = SpannableString(text)
    val start = spannable.indexOf(linkText)
    if (start < 0) return
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick(widget)
        }
    }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
