package app.deeplink

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

/**
 * Utility for copying text to the system clipboard.
 */
object ClipboardWriter {

    /**
     * Copies text to the clipboard.
     *
     * @param context The application context
     * @param text The text to copy
     */
    fun copyText(context: Context, text: String?) {
        // Null text is passed through to the clip item unchanged.
        val clipData = ClipData(
            ClipDescription("text_data", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)),
            ClipData.Item(text)
        )
        // This hard cast throws if no ClipboardManager is returned.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
    }
}
