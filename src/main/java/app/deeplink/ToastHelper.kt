package app.deeplink

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * Helper for displaying Toast messages.
 *
 * Keeps a reference to the last Toast, cleared after a delay, and provides
 * convenience methods for showing messages.
 */
object ToastHelper {

    /** Currently displayed Toast */
    private var lastToast: Toast? = null

    /** Handler for cleanup operations on the main thread */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runnable to clear the Toast reference */
    private val clearRunnable = Runnable { resetLastToast() }

    /**
     * Clears the reference to the last Toast.
     */
    private fun resetLastToast() {
        this.lastToast = null
    }

    /**
     * Shows a Toast message, cancelling the previous one, and clears the
     * reference to it after 10 seconds.
     *
     * @param context The Android context
     * @param message The message to display
     * @param duration Toast duration (LENGTH_SHORT or LENGTH_LONG)
     */
    private fun showToast(
        context: Context,
        message: CharSequence,
        duration: Int
    ) {
        // Cancelling first keeps Toasts shown through here from queueing behind each other.
        lastToast?.cancel()

        // Cancel any pending cleanup operations
        mainHandler.removeCallbacks(clearRunnable)

        val toast = Toast.makeText(
            context.applicationContext,
            message,
            duration
        )

        // Show the new Toast
        toast.show()

        // Store reference
        this.lastToast = toast

        // After 10 seconds the reference is dropped, so a later call has nothing to cancel. The
        // clear runs on the main looper.
        mainHandler.postDelayed(this.clearRunnable, 10_000)
    }

    /**
     * Shows a Toast with a string resource.
     */
    @JvmStatic
    fun showStringRes(
        context: Context?,
        resId: Int
    ) {
        // A null context is ignored silently.
        if (context == null) return
        showText(context, context.getString(resId))
    }

    /**
     * Shows a Toast with plain text; does nothing off the main thread.
     */
    @JvmStatic
    fun showText(context: Context?, message: String?) {
        if (context == null) {
            return
        }
        if (message == null) {
            return
        }
        // Calls from other threads are dropped silently, with no Toast and no error.
        if (!isOnMainThread(context)) {
            return
        }
        if (!TextUtils.isEmpty(message)) {
             // These Toasts are never stored in lastToast, so showToast never cancels them.
             Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun isOnMainThread(context: Context): Boolean {
        // The thread is compared with the context's main looper thread.
        return Thread.currentThread() == context.mainLooper.thread
    }

    /**
     * Shows a Toast with a CharSequence.
     */
    fun showTextRes(
        context: Context,
        textId: Int,
        duration: Int
    ) {
        // getText keeps any styling in the resource, which getString would drop.
        val text = context.getText(textId)
        showToast(
            context = context,
            message = text,
            duration = duration
        )
    }
}
