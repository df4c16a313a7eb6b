/*
 * Wraps the default greenrobot EventBus instance. postEvent sends a BaseEvent to every registered
 * subscriber whose handler accepts that type. registerSafely and unregisterSafely add or remove
 * subscribers and log an EventBusException instead of throwing it. The nested BaseEvent subclasses
 * are the event types, and fields such as url or signIn carry each event's data. A subscriber has
 * to be registered before an event is posted, because a plain post reaches only the subscribers
 * present at that moment.
 */
package app.deeplink

import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.models.PushSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

object EventBusHelper {

    /**
     * postEvent accepts only this type and its subclasses.
     */
    abstract class BaseEvent

    class ReloadEvent : BaseEvent()

    @JvmStatic
    fun postEvent(event: BaseEvent) {
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun registerSafely(subscriber: Any) {
        // greenrobot throws EventBusException in cases such as registering the same object twice
        // or registering one with no @Subscribe methods; this code logs the error and carries on.
        try {
            EventBus.getDefault().register(subscriber)
        } catch (e: EventBusException) {
            AppLog.logError(e)
        }
    }

    @JvmStatic
    fun unregisterSafely(subscriber: Any) {
        try {
            EventBus.getDefault().unregister(subscriber)
        } catch (e: EventBusException) {
            AppLog.logError(e)
        }
    }

    class ClearCacheEvent : BaseEvent()
    class UrlEvent(val url: String) : BaseEvent()
    class TitleEvent(val title: String) : BaseEvent()
    class ToastEvent(val message: String?) : BaseEvent()
    class HomeRefreshEvent : BaseEvent()
    class CartUpdateEvent : BaseEvent()
    class LoginStateEvent : BaseEvent()
    class LoginRequiredEvent(val signIn: Boolean) : BaseEvent()
    class MessageEvent(val message: String) : BaseEvent()
    /**
     * AutoBackupState posts this event with signIn set to true after it stores a pay session id.
     */
    class SignInStateEvent(val signIn: Boolean) : BaseEvent()
    class CloseEvent : BaseEvent()
    class WebUrlEvent(val url: String) : BaseEvent()
    class PushSettingsEvent(val settings: PushSettings) : BaseEvent()
    class NotificationEvent : BaseEvent()
    class SortTypeEvent(val sortType: SearchSortType) : BaseEvent()
    class InStockTypeEvent(val stockType: InStockType) : BaseEvent()
    class MinPriceEvent(val minPrice: Long) : BaseEvent()
    class MaxPriceEvent(val maxPrice: Long) : BaseEvent()
    class SearchFilteringEvent(val searchFiltering: SearchFiltering) : BaseEvent()
    class LogoutEvent : BaseEvent()
    class MallCategoryEvent(val mallCategory: MallCategory) : BaseEvent()
}
