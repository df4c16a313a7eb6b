package app.deeplink

import android.graphics.Paint
import android.widget.TextView

/**
 * Helper for managing text strike-through on TextViews.
 */
object StrikeThroughHelper {

    /**
     * Removes strike-through effect from a TextView.
     *
     * @param textView The TextView to modify
     */
    fun removeStrikeThrough(textView: TextView) {
        val paint = textView.paint

        // Remove the strike-through flag
        val flags = textView.paintFlags
        // Assigning flags replaces the whole set, so they are built from the current paintFlags
        // with only the strike bit cleared.
        paint.flags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

        // Re-enable anti-aliasing for smooth text
        paint.isAntiAlias = true
    }

    /**
     * Adds strike-through effect to a TextView.
     *
     * @param textView The TextView to modify
     */
    fun addStrikeThrough(textView: TextView) {
        val paint = textView.paint

        // Add the strike-through flag
        val flags = textView.paintFlags
        // Other existing flags are kept, and only the strike bit is added.
        paint.flags = (flags or Paint.STRIKE_THRU_TEXT_FLAG)

        // Enable anti-aliasing for smooth text
        paint.isAntiAlias = true
    }
}
