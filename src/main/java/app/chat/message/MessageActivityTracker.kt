/*
 * Shows an in-app banner for each incoming room message over the currently resumed activity,
 * except when that activity is a MessageActivity already open on the same room. The lifecycle
 * callbacks keep the current activity, the message-screen flag and its room id up to date, and
 * subscribeToEvents routes bus events into showNotification. Every banner shown starts a
 * five-second timer that removes it on the main thread, and pausing any activity removes it at
 * once. Nothing appears until the callbacks are registered with the Application and
 * subscribeToEvents has been called; reset drops both the bus subscription and any pending timer.
 */
package app.chat.message

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.deeplink.AppEventBus
import app.deeplink.ResumeEvent
import app.deeplink.RoomMessageEvent
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.message.MessageActivity
import `in`.thebase.base.contents.message.removeExistingNotification
import `in`.thebase.base.contents.message.showInAppNotification
import `in`.thebase.base.contents.message.showInAppNotificationWithTopMargin
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MessageActivityTracker {

    companion object

    private val disposables = CompositeDisposable()
    /**
     * Latest auto-dismiss timer, kept so it can be removed from disposables before it fires when a
     * new banner appears or the banner is dismissed.
     */
    private var timerDisposable: Disposable? = null;
    /**
     * Created on first use by scheduleAutoDismiss.
     */
    private val ioScheduler: Scheduler by lazy { Schedulers.newThread() }
    private var messageVisible = false
    private var messageRoomId: String? = null
    private var enabled = true
    private var currentActivity: Activity? = null

    fun subscribeToEvents() {
        AppEventBus.observeEvents().subscribe { event ->
            if (event is RoomMessageEvent) {
                showNotification(event)
            }
        }.addTo(disposables)
    }

    /**
     * False while disabled or while a MessageActivity is resumed.
     */
    fun isEnabled() = enabled && !messageVisible

    fun enable() { enabled = true }

    fun disable() { enabled = false }

    /**
     * Clearing disposables also ends the bus subscription, so subscribeToEvents must be called
     * again afterwards.
     */
    fun reset() {
        disposables.clear()
        messageVisible = false
        messageRoomId = null
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun setMessageVisible(visible: Boolean) {
        this.messageVisible = visible
    }

    fun setMessageRoomId(roomId: String?) {
        this.messageRoomId = roomId
    }

    private fun dismissNotification(activity: Activity) {
        activity.removeExistingNotification()
        cancelAutoDismiss()
    }

    /**
     * With no resumed activity the event is dropped. A message for the room already open only
     * triggers a refresh and skips the enabled check; any other event is ignored when disabled,
     * and otherwise shows a banner, with MainActivity getting the top-margin variant.
     */
    private fun showNotification(event: RoomMessageEvent) {
        currentActivity?.let { activity ->
            if (activity is MessageActivity
                && event.shopId == activity.currentRoomId) {
                activity.refreshIfNotAtTop()
                return
            }
            if (!enabled) return
            AppEventBus.post(ResumeEvent())
            if (activity is MainActivity) {
                activity.showInAppNotificationWithTopMargin(event.shopId,
                    event.roomUniqueId, event.title, event.caption)
            } else {
                activity.showInAppNotification(event.shopId,
                    event.roomUniqueId, event.title, event.caption)
            }
            // Restarts the timer, so the newest banner always gets the full five seconds.
            scheduleAutoDismiss();
        }
    }

    private fun scheduleAutoDismiss() {
        cancelAutoDismiss()
        // The timer is delivered on the main thread because dismissing touches views, and it
        // dismisses whichever activity is current when it fires.
        timerDisposable = Observable.timer(5, TimeUnit.SECONDS )
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentActivity?.let {
                    dismissNotification(it)
                }
            }.addTo(disposables)
    }

    private fun cancelAutoDismiss() {
        timerDisposable?.let {
            // CompositeDisposable.remove also disposes the timer, so it never fires.
            disposables.remove(it);
        }

    }

    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            // A resumed MessageActivity marks messages visible and records its room.
            override fun onActivityResumed(activity: Activity) {
                setCurrentActivity(activity)
                if (activity is MessageActivity) {
                    setMessageVisible(true)
                    setMessageRoomId(activity.currentRoomId)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is MessageActivity) {
                    setMessageVisible(false)
                    setMessageRoomId(null)
                }
                // Removes the banner and cancels its timer before the activity is forgotten, so no
                // banner outlives its screen.
                dismissNotification(activity)
                setCurrentActivity(null)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
}
