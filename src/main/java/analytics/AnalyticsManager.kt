/*
 * Routes analytics events from anywhere in the app to the analytics backends. The companion
 * `logEvent` overloads post events onto `AppEventBus`, and each manager subscribes in its
 * constructor to receive them. A `CustomEvent` gets common keys (IDs, OS, app version, current
 * screen) and goes to both Firebase and the track repository. An `AnalyticsEvent` goes to Firebase
 * only, with its own params. `trackScreen` stores the screen name in `ScreenTracker`, and
 * `buildParams` later reads it, so custom events logged after a screen view carry that screen.
 */
package analytics

import android.os.Build
import android.os.Bundle
import app.core.ScreenTracker
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import com.google.firebase.analytics.FirebaseAnalytics
import config.EnvironmentConfig
import io.reactivex.rxkotlin.addTo
import com.google.firebase.analytics.ParametersBuilder
import io.reactivex.disposables.CompositeDisposable
import prefs.AppPrefs
import prefs.PaySessionStore

@Suppress("TooManyFunctions")
class AnalyticsManager(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val screenNameManager: ScreenTracker,
    private val faEventLogSender: FirebaseEventSender,
    private val trackEventLogSender: TrackEventSender,
    private val basePrefManager: AppPrefs,
    private val autoBackupPreferences: PaySessionStore,
    private val baseBuildConfig: EnvironmentConfig,
) {
    /**
     * Holds the event-bus subscription made in `observeBus`.
     */
    private val disposables = CompositeDisposable()

    init {
        // The subscription starts as soon as the manager is constructed.
        observeBus()
    }

    private fun observeBus() {
        AppEventBus.observeEvents()
            .subscribe(::handleEvent)
            .addTo(disposables)
    }

    private fun handleEvent(event: Event) {
        // There is no `else` branch, so bus events of any other `Event` type are ignored here.
        when (event) {
            is CustomEvent -> {
                // When the caller passed a bundle, `buildParams` fills that same bundle, so one
                // instance with the common keys reaches both senders.
                val eventWithParams = buildParams(event.params)
                faEventLogSender.logEvent(event.eventName, eventWithParams)
                // `TrackEventSender` puts `event_name` into this same bundle, which happens only
                // after the Firebase call above.
                trackEventLogSender.trackEvent(event.eventName, eventWithParams)
            }
            is AnalyticsEvent -> {
                // This skips `buildParams`, so typed events carry none of the common keys.
                faEventLogSender.logEvent(event.eventName, event.params)
            }
        }
    }

    val currentScreenName: String?
        get() = screenNameManager.screen

    fun setAdType(adType: String) {
        firebaseAnalytics.setUserProperty(
            "ad_type",
            adType
        )
    }

    /**
     * The `screen_view` event is logged before the name is stored, so later custom events report
     * this screen.
     */
    fun trackScreen(screenName: String) {
        firebaseAnalytics.logEvent(
            "screen_view",
            ParametersBuilder().apply {
                param("screen_name", screenName)
            }.bundle
        )
        screenNameManager.screen = screenName
        AppLog.logVerbose("current screen : $screenName")
    }

    /**
     * Booleans are sent as the strings "1" or "0", because Firebase user properties take string
     * values.
     */
    fun setPushPermissionBase(value: Boolean) {
        firebaseAnalytics.setUserProperty(
            "push_permission_base",
            if (value) "1" else "0"
        )
    }

    fun setPushPermissionOs(value: Boolean) {
        firebaseAnalytics.setUserProperty(
            "push_permission_os",
            if (value) "1" else "0"
        )
    }

    private fun buildParams(input: Bundle?): Bundle {
        // A null input yields a fresh bundle. Otherwise the caller's bundle is modified in place
        // and returned.
        return (input ?: Bundle()).apply {
            // Keys backed by nullable values are added only when present. For example, with no pay
            // session, `pay_session_id` is simply absent.
            basePrefManager.uniqueKey?.let {
                putString("unique_key", it)
            }
            autoBackupPreferences.paySessionId?.let {
                putString("pay_session_id", it)
            }
            putString("os", "android")
            putString("os_version", Build.VERSION.SDK_INT.toString())
            putString("app_version", baseBuildConfig.versionCode.toString())
            screenNameManager.screen?.let {
                putString("screen", it)
            }
            putString("application_id", baseBuildConfig.apiKey)
        }
    }

    sealed class AnalyticsEvent : Event() {
        abstract val eventName: String
        abstract val params: Bundle?

        data class Purchase(
            private val totalPrice: Long? = null
        ) : AnalyticsEvent() {
            override val eventName: String
                get() = "purchase"

            override val params: Bundle
                get() = Bundle().apply {
                    // `Purchase()` yields an empty bundle. `Purchase(1200)` yields currency "JPY"
                    // and value 1200L.
                    if (totalPrice != null) {
                        putString("currency", "JPY")
                        putLong("value", totalPrice)
                    }
                }
        }
    }

    /**
     * Because this class is private, instances come only from the companion's `logEvent(String,
     * Bundle?)`.
     */
    private class CustomEvent(
        val eventName: String,
        val params: Bundle?
    ) : Event()

    @Suppress("TooGenericExceptionCaught")
    companion object {

        @JvmStatic
        fun logEvent(eventName: String, params: Bundle? = null) {
            AppEventBus.post(CustomEvent(eventName, params))
        }

        fun logEvent(event: AnalyticsEvent) {
            AppEventBus.post(event)
        }
    }
}
