/*
 * Wraps Timber with one method per log level, each tagging its message with the simple class name
 * of the code that called it. The tag is worked out afresh on every call by walking a new stack
 * trace. The fatal variants log at Timber's wtf level, the same level logWtf uses.
 */
package app.deeplink

import timber.log.Timber
import java.util.regex.Pattern

object AppLog {
    private val CLASS_NAME = AppLog::class.java.name
    private val CALLER_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$")

    // Simple name of the first caller outside this class, without trailing "$1"-style suffixes
    private val callerClassName: String
        get() {
            // Every frame inside AppLog, this getter and the log method included, is skipped, so
            // the first frame left is the code that called the log method.
            val stackTrace = Throwable().stackTrace
                .first { it.className != CLASS_NAME }

            val className = stackTrace.className.substringAfterLast('.')
            val matcher = CALLER_SUFFIX_PATTERN.matcher(className)
            // Example: "app.ui.MainActivity$1$2" becomes "MainActivity$1$2" once the package is
            // cut, then "MainActivity"; "Outer$Inner" keeps its suffix because only groups of
            // digits are removed.
            return if (matcher.find()) matcher.replaceAll("") else className
        }

    @JvmStatic
    fun logVerbose(message: String?, vararg args: Any?) {
        Timber.tag(callerClassName).v(message, *args)
    }

    @JvmStatic
    fun logDebug(message: String?, vararg args: Any?) {
        Timber.tag(callerClassName).d(message, *args)
    }

    @JvmStatic
    fun logInfo(message: String?, vararg args: Any?) {
        Timber.tag(callerClassName).i(message, *args)
    }

    @JvmStatic
    fun logWarning(message: String?, vararg args: Any?) {
        Timber.tag(callerClassName).w(message, *args)
    }

    @JvmStatic
    fun logError(t: Throwable) {
        Timber.tag(callerClassName).e(t)
    }

    @JvmStatic
    fun logErrorWithMessage(t: Throwable, message: String, vararg args: Any?) {
        Timber.tag(callerClassName).e(
            t,
            message,
            *args
        )
    }

    @JvmStatic
    fun logWtf(message: String, vararg args: Any?) {
        Timber.tag(callerClassName).wtf(message, *args)
    }

    @JvmStatic
    fun logFatal(t: Throwable) {
        Timber.tag(callerClassName).wtf(t)
    }

    @JvmStatic
    fun logFatalWithMessage(t: Throwable, message: String, vararg args: Any?) {
        Timber.tag(callerClassName).wtf(
            t,
            message,
            *args
        )
    }
}
