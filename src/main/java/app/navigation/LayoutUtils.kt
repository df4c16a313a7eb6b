package app.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ImageBinder
import androidx.core.view.doOnLayout

/**
 * Layout helpers for the message panes' bindings and the folder sheet's paging.
 */
object LayoutUtils {

    @JvmStatic
    fun setTopMargin(view: View, marginTop: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = marginTop.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    fun setPriceText(view: TextView, price: Int) {
        ImageBinder.setPriceText(view, price)
    }

    @JvmStatic
    fun setPrice(view: TextView, price: Int) {
        ImageBinder.setPriceText(view, price)
    }

    /** Runs the action once the view has been laid out (at once when it already is). */
    fun runAfterLayout(view: View, action: () -> Unit) {
        view.doOnLayout { action() }
    }
}
