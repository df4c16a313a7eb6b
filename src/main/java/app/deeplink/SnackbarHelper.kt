package app.deeplink

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import `in`.thebase.base.R

/**
 * Helper object for displaying Material Design Snackbars.
 *
 * Provides a styled Snackbar implementation with:
 * - Gray background color
 * - Margin for visual separation
 * - Two-line text support
 * - Optional action button
 */
object SnackbarHelper {

    /**
     * Shows a Snackbar with the given message.
     *
     * @param context The Android context
     * @param parent The view to attach the Snackbar to
     * @param message The message text to display
     * @param action Optional action button text resource
     */
    fun show(
        context: Context,
        parent: View,
        message: String,
        action: Int?
    ) {
        // The margin comes from the given context, while the color uses parent.context.
        val resources: Resources = context.resources
        val margin: Int = resources.getDimensionPixelSize(R.dimen.snack_bar_margin)

        @ColorInt val backgroundColor = ContextCompat.getColor(parent.context, R.color.base_gray)

        val snackbar: Snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)

        // Add action button if provided
        if (action != null) {
            val onActionClickListener = View.OnClickListener { view ->
                onActionClicked(view)
            }
            // The listener does nothing, but the action click still dismisses the Snackbar.
            snackbar.setAction(action, onActionClickListener)
        }

        // Customize Snackbar view
        val snackbarView: View = snackbar.view
        // Throws ClassCastException if this view is not a SnackbarLayout.
        val snackbarLayout: Snackbar.SnackbarLayout = snackbarView as Snackbar.SnackbarLayout

        // Requires the Snackbar's layout params to be MarginLayoutParams, or the cast throws.
        val layoutParams = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        // Assigning the params back makes the view apply the new margins.
        snackbarLayout.layoutParams = layoutParams

        snackbarLayout.setBackgroundColor(backgroundColor)

        // Allow two lines of text
        val textView: TextView = snackbarLayout.findViewById(R.id.snackbar_text)
        // Text longer than two lines is cut off.
        textView.maxLines = 2

        snackbar.show()
    }

    /**
     * Handles action button clicks; does nothing.
     *
     * @param view The view that was clicked
     */
    private fun onActionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    }
}
