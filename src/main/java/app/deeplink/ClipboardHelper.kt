package app.deeplink

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

/**
 * Helper for copying text to the system clipboard.
 */
object ClipboardHelper {

    /**
     * Copies text to the clipboard if a clipboard service is available.
     *
     * @param context The Android context
     * @param text The text to copy
     */
    @JvmStatic
    fun copyText(context: Context, text: String) {
        // The text is labelled as plain text with the label "text_data".
        val clipData = ClipData(
            ClipDescription("text_data", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)),
            ClipData.Item(text)
        )

        // A safe cast gives null if no ClipboardManager is returned, and the copy is then skipped
        // without error.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        clipboard?.setPrimaryClip(clipData)
    }
}
