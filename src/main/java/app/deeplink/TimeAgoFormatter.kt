package app.deeplink

import android.content.Context
import `in`.thebase.base.R
import java.util.concurrent.TimeUnit

/**
 * Utility for formatting timestamps as relative time strings.
 *
 * Converts a timestamp (Unix epoch seconds) to a human-readable relative date
 * format using minute, hour, day, month or year string resources.
 */
object TimeAgoFormatter {

    /**
     * Formats a timestamp as a relative time string.
     *
     * @param context The Android context for string resources
     * @param time Unix epoch timestamp in seconds
     * @return Formatted relative time string, or null if timestamp is 0 or not in the past
     */
    @JvmStatic
    fun formatTimeAgo(context: Context, time: Long): String? {
        // Zero means no timestamp and gives null, not a large age.
        if (time == 0L) {
            return null
        }

        val currentTime = DateUtils.currentSeconds()

        // Equal or future times, such as those from clock skew, give null instead of a negative
        // age.
        if (time >= currentTime) {
            return null
        }

        // Convert difference to milliseconds
        val diff = (currentTime - time) * 1000

        return when {
            // Each branch divides by its own unit and truncates. For example, 90 minutes is
            // 5,400,000 ms, which falls in the hour branch and shows 1.
            diff < TimeUnit.MINUTES.toMillis(60) -> {
                // Less than 1 hour - show minutes
                var minutes = (diff / TimeUnit.MINUTES.toMillis(1)).toInt()
                if (minutes < 0) minutes = 0
                context.getString(R.string.info_time_minute, minutes)
            }

            diff < TimeUnit.HOURS.toMillis(24) -> {
                // Less than 1 day - show hours
                context.getString(
                    R.string.info_time_hour,
                    (diff / TimeUnit.HOURS.toMillis(1)).toInt()
                )
            }

            diff < TimeUnit.DAYS.toMillis(30) -> {
                // Less than 30 days - show days
                context.getString(
                    R.string.info_time_date,
                    (diff / TimeUnit.DAYS.toMillis(1)).toInt()
                )
            }

            // Months are counted as 30 days. For example, 45 days shows 1 month, and 363 days
            // still shows 12.
            diff < TimeUnit.DAYS.toMillis(364) -> {
                // Less than 364 days - show 30-day months
                context.getString(
                    R.string.info_time_month,
                    (diff / (TimeUnit.DAYS.toMillis(30))).toInt()
                )
            }

            else -> {
                // 364 days or more - show 364-day years
                context.getString(
                    R.string.info_time_year,
                    (diff / TimeUnit.DAYS.toMillis(364)).toInt()
                )
            }
        }
    }
}
