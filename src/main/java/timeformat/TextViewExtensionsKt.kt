/*
 * Shows a timestamp on a TextView as relative text, using `TimeAgoFormatter`.
 */
@file:JvmName("TextViewExtensionsKt")

package timeformat

import android.widget.TextView
import app.deeplink.TimeAgoFormatter

/**
 * Convert [Long]型の時刻を相対表現にしてセットする。
 */
fun TextView.setRelativeTime(time: Long) {
    text = TimeAgoFormatter.formatTimeAgo(context, time)
}
