/*
 * Builds a banner view inside the activity's content FrameLayout to announce a new chat message
 * while the app is in the foreground. Both public entry points first remove any earlier banner,
 * then differ only in where the banner sits: flush at the top, or pushed below the visible frame's
 * top edge. A fixed view id links removal to creation, so at most one banner exists at a time.
 * Tapping the banner opens the shop's chat room and logs an analytics event.
 */
package `in`.thebase.base.contents.message

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import analytics.AnalyticsManager
import app.analytics2.EventNameBuilder
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.models.message.Message
import ui.AppNotificationMessageBinding

@JvmName("showInAppNotification")
fun Activity.showInAppNotification(
    shopId: String,
    roomUniqueId: String,
    title: String,
    message: String
) {
    // Finds the previous banner by its fixed id and removes it before adding a new one.
    removeExistingNotification()
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.gravity = Gravity.TOP
    showNotification(shopId, roomUniqueId, title, message, layoutParams, this)
}

@JvmName("showInAppNotificationWithTopMargin")
fun MainActivity.showInAppNotificationWithTopMargin(
    shopId: String,
    roomUniqueId: String,
    title: String,
    message: String
) {
    removeExistingNotification()
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.gravity = Gravity.TOP
    val decorViewRect = Rect()
    // The visible display frame's top is the height of the window area above the app content. For
    // example, a 63 px status bar gives decorViewRect.top = 63, so topMargin = 63.
    window.decorView.getWindowVisibleDisplayFrame(decorViewRect)
    // Keep the notification below the status bar
    layoutParams.topMargin = decorViewRect.top
    showNotification(shopId, roomUniqueId, title, message, layoutParams, this)
}

@JvmName("removeExistingNotification")
fun Activity.removeExistingNotification() {
    val contentView = findViewById<FrameLayout>(android.R.id.content)
    val message = contentView.findViewById<View>(R.id.message_app_notification_id)
    // No banner present leaves the content view unchanged.
    message?.let { contentView.removeView(message) }
}

private fun showNotification(
    shopId: String,
    roomUniqueId: String,
    title: String,
    body: String,
    layoutParams: ViewGroup.LayoutParams,
    activity: Activity
) {
    val layoutInflater = LayoutInflater.from(activity)
    val notificationBinding: AppNotificationMessageBinding =
        AppNotificationMessageBinding.inflate(layoutInflater, null, false)
    notificationBinding.title = title
    notificationBinding.body = body
    notificationBinding.root.setOnClickListener { view ->
        onNotificationClick(
            activity,
            shopId,
            roomUniqueId,
            view
        )
    }
    // This id is what removeExistingNotification looks up. Without it, banners would pile up.
    notificationBinding.root.id = R.id.message_app_notification_id
    activity.findViewById<FrameLayout>(android.R.id.content)
        .addView(notificationBinding.root, layoutParams)
}

private fun onNotificationClick(
    activity: Activity,
    shopId: String,
    roomUniqueId: String,
    view: View
) {
    // Opens the room for the banner's shop and room id before recording the tap.
    MessageActivity.startWithShopId(
        activity,
        shopId,
        roomUniqueId = roomUniqueId
    )
    trackInAppNotificationTap()
}

private fun trackInAppNotificationTap() {
    val eventName = EventNameBuilder.buildEventNameWithOption("tap", "inAppNotif")
    AnalyticsManager.logEvent(eventName)
}

@JvmName("bindMessageText")
fun TextView.bindMessageText(message: Message, isNotice: Boolean) {
    // Uses the same date rules as MessageTimeFormatter, with notice rows taking priority.
    text = MessageTimeFormatter.formatMessageDateTime(context, message, isNotice)
}
