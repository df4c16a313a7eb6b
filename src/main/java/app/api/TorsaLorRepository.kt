/*
 * Keeps an in-memory set of followed shop ids in step with a server and routes follow and unfollow
 * requests through an app-wide event bus. Companion methods post events, and observeEvents
 * dispatches them to the single-shop or multi-shop follow and unfollow methods. Those methods
 * change the local set first, call the client, and on failure roll the change back and announce
 * the reverted state. refreshFollowingShops replaces the set with the server list, queuing local
 * changes made meanwhile and replaying them afterward, with the set itself used as the lock for
 * all of this state. onStop drops every subscription and makes the next observeEvents refresh
 * first.
 */
package app.api

import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.LazyFlagMap
import app.deeplink.ShopFollowState
import app.deeplink.observeOnMainSingle
import app.deeplink.subscribeOnIoSingle
import login.LogInLifecycleManager
import app.notify.NavigationHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import base.util.eventbus.SharedFlowEvent
import base.util.eventbus.ShopFollowChangedEvent
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.models.FollowingShopResponse
import io.reactivex.Single
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TorsaLorRepository(
    private val baseClient: BaseClient,
    private val logInLifecycleManager: LogInLifecycleManager,
) {

    /**
     * Bus message for one shop: doFollow true follows it, false unfollows it.
     */
    private class TorsaLorEvent(
        val doFollow: Boolean,
        val shopId: String,
        val callback: NavigationHelper.NavigationCallback?,
    ) : Event()

    private class FollowShopsEvent(
        val doFollow: Boolean,
        val shopIds: Collection<String>,
        val callback: NavigationHelper.NavigationCallback?,
    ) : Event()

    /**
     * Also the monitor that every local change and both refresh callbacks synchronize on, so the
     * pending sets and refreshing change together with it.
     */
    private val shopIds = Collections.synchronizedSet(LinkedHashSet<String>())
    private val disposables = CompositeDisposable()

    // Changes made while a refresh is running; applied once the refresh succeeds.
    private val pendingRemoves = Collections.synchronizedSet(LinkedHashSet<String>())
    private val pendingAdds = Collections.synchronizedSet(LinkedHashSet<String>())
    /**
     * True from the start of refreshFollowingShops until its success or error callback; while
     * true, local changes go to the pending sets instead of shopIds.
     */
    private var refreshing = false
    private var refreshPending = false

    /**
     * Returns the live synchronized set, not a snapshot; iterating it needs a lock on the set
     * itself, as with any Collections.synchronizedSet.
     */
    fun getShopIds(): Set<String> {
        return shopIds
    }

    /**
     * Reads the full shop list on the IO scheduler without touching shopIds or the refreshing
     * flag.
     */
    fun getFollowingShops(): Single<List<FollowingShopResponse>> {
        return baseClient.followingShops()
            .map { response -> response.shops }
            .subscribeOnIoSingle()
    }

    fun refresh() {
        refreshFollowingShops()
    }

    /**
     * ショップ一覧による補正を行っているため、確実な情報ではない
     */
    fun isFollowing(shopId: String): Boolean {
        return shopIds.contains(shopId)
    }

    fun observeEvents() {
        // onStop disposed every subscription, including any in-flight refresh, so the list is
        // fetched again before listening resumes.
        if (refreshPending) {
            refreshFollowingShops()
            refreshPending = false
        }

        // Each call adds its own subscription and every live one dispatches each event, so call
        // this once per onStop.
        val disposable = AppEventBus.observeEvents()
            .subscribe { event ->
                if (event is TorsaLorEvent) {
                    if (event.doFollow) {
                        torsaLor(event.shopId, event.callback)
                    } else {
                        unfollowShop(event.shopId, event.callback)
                    }
                } else if (event is FollowShopsEvent) {
                    if (event.doFollow) {
                        followShops(event.shopIds, event.callback)
                    } else {
                        unfollowShops(event.shopIds, event.callback)
                    }
                }
            }
        disposable.addTo(disposables)
    }

    fun onStop() {
        // clear keeps the container usable for the next observeEvents, unlike dispose; pending
        // requests are cancelled, so their callbacks and rollbacks do not run.
        disposables.clear()
        refreshPending = true
    }

    private fun followLocally(shopId: String) {
        synchronized(shopIds) {
            // Removing from pendingRemoves cancels an unfollow queued earlier in the same refresh,
            // so the refresh result keeps the id.
            if (refreshing) {
                pendingRemoves.remove(shopId)
                pendingAdds.add(shopId)
            } else {
                shopIds.add(shopId)
            }
        }
    }

    private fun unfollowLocally(shopId: String) = synchronized(shopIds) {
        if (refreshing) {
            // Follow then unfollow of A during one refresh leaves both queues without A, so the
            // server's answer for A stands.
            if (pendingAdds.contains(shopId)) {
                pendingAdds.remove(shopId)
            } else {
                pendingRemoves.add(shopId)
            }
        } else {
            shopIds.remove(shopId)
        }
    }


    fun refreshFollowingShops() {
        // Set under the lock before the request so changes from this point are queued instead of
        // lost when the set is cleared.
        synchronized(shopIds) { refreshing = true }
        baseClient.followingAll()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ response -> synchronized(shopIds) {
                // Example: server {A, B}, pendingAdds {C}, pendingRemoves {B} gives {A, C};
                // removes run after adds, so an id in both ends up removed.
                shopIds.clear()
                shopIds.addAll(response.list)
                if (pendingAdds.isNotEmpty()) {
                    shopIds.addAll(pendingAdds)
                    pendingAdds.clear()
                }
                if (pendingRemoves.isNotEmpty()) {
                    shopIds.removeAll(pendingRemoves)
                    pendingRemoves.clear()
                }
                AppEventBus.post(LazyFlagMap(shopIds))
                refreshing = false
            } }, { e ->
                synchronized(shopIds) {
                    // On failure the queued changes are replayed onto the old set, not a server
                    // list, and both queues are emptied.
                    refreshing = false
                    shopIds.addAll(pendingAdds)
                    shopIds.removeAll(pendingRemoves)
                    pendingAdds.clear()
                    pendingRemoves.clear()
                }
                AppLog.logFatalWithMessage(e, "failure refresh follow status")
            })
            .addTo(disposables)
    }

    private fun torsaLor(shopId: String, callback: NavigationHelper.NavigationCallback?) {
        // Returns without calling the callback when already following or when login is needed.
        if (isFollowing(shopId)) {
            return
        }
        if (logInLifecycleManager.needsLogIn()) {
            return
        }

        // The id is marked followed before the request; the error branch undoes it.
        followLocally(shopId)
        callback?.onStart()

        baseClient.follow(shopId)
            .subscribeOnIoSingle()
            .subscribe({ response ->
                callback?.onComplete()
                // With an empty map, nothing is announced, yet the callback completes and the
                // local add stays.
                if (!response.map.isEmpty()) {
                    AppEventBus.post(ShopFollowState(response.map))
                    MainScope().launch(Dispatchers.IO) {
                        SharedFlowEvent.send(ShopFollowChangedEvent(shopId, true))
                    }
                }
            }, { e ->
                callback?.onError(e)
                unfollowLocally(shopId)
                AppEventBus.post(ShopFollowState.create(shopId, false))
                MainScope().launch(Dispatchers.IO) {
                    SharedFlowEvent.send(ShopFollowChangedEvent(shopId, false))
                }
                AppLog.logFatal(e)
            })
            .addTo(disposables)
    }

    /**
     * Unlike torsaLor, there is no isFollowing check, so ids already followed are sent again. No
     * ShopFollowChangedEvent is emitted for bulk changes.
     */
    private fun followShops(shopIds: Collection<String>, callback: NavigationHelper.NavigationCallback?) {
        if (logInLifecycleManager.needsLogIn()) {
            return
        }

        followLocallyAll(shopIds)
        callback?.onStart()

        baseClient.follow(shopIds)
            .subscribeOnIoSingle()
            .subscribe({ response ->
                callback?.onComplete()
                if (!response.map.isEmpty()) {
                    AppEventBus.post(ShopFollowState(response.map))
                }
            }, { e ->
                callback?.onError(e)
                // Removes every id in the batch, including ones that were already followed before
                // this call.
                unfollowLocallyAll(shopIds)
                AppEventBus.post(ShopFollowState.createAll(shopIds, false))
                AppLog.logFatal(e)
            })
            .addTo(disposables)
    }

    private fun unfollowShop(shopId: String, callback: NavigationHelper.NavigationCallback?) {
        // Only ids present in the local set proceed; others return without calling the callback.
        if (!isFollowing(shopId)) {
            return
        }
        if (logInLifecycleManager.needsLogIn()) {
            return
        }

        unfollowLocally(shopId)
        callback?.onStart()

        baseClient.unFollow(shopId)
            .subscribeOnIoSingle()
            .subscribe({ response ->
                callback?.onComplete()
                if (!response.map.isEmpty()) {
                    AppEventBus.post(ShopFollowState(response.map))
                    MainScope().launch(Dispatchers.IO) {
                        SharedFlowEvent.send(ShopFollowChangedEvent(shopId, false))
                    }
                }
            }, { e ->
                callback?.onError(e)
                followLocally(shopId)
                AppEventBus.post(ShopFollowState.create(shopId, true))
                MainScope().launch(Dispatchers.IO) {
                    SharedFlowEvent.send(ShopFollowChangedEvent(shopId, true))
                }
                AppLog.logFatal(e)
            })
            .addTo(disposables)
    }

    /**
     * Like followShops, no isFollowing check is made, so every id is sent and rolled back.
     */
    private fun unfollowShops(shopIds: Collection<String>, callback: NavigationHelper.NavigationCallback?) {
        if (logInLifecycleManager.needsLogIn()) {
            return
        }

        unfollowLocallyAll(shopIds)
        callback?.onStart()

        baseClient.unFollow(shopIds)
            .subscribeOnIoSingle()
            .subscribe({ response ->
                callback?.onComplete()
                if (!response.map.isEmpty()) {
                    AppEventBus.post(ShopFollowState(response.map))
                }
            }, { e ->
                callback?.onError(e)
                // Re-adds every id in the batch, even ones that were not followed before this
                // call.
                followLocallyAll(shopIds)
                AppEventBus.post(ShopFollowState.createAll(shopIds, true))
                AppLog.logFatal(e)
            })
            .addTo(disposables)
    }

    private fun followLocallyAll(shopIds: Collection<String>) = synchronized(this.shopIds) {
        if (refreshing) {
            pendingRemoves.removeAll(shopIds)
            pendingAdds.addAll(shopIds)
        } else {
            this.shopIds.addAll(shopIds)
        }
    }

    private fun unfollowLocallyAll(shopIds: Collection<String>) = synchronized(this.shopIds) {
        if (refreshing) {
            // Queued adds are not cancelled here, so an id may sit in both pending sets; the
            // refresh applies removes last, so it ends unfollowed.
            pendingRemoves.addAll(shopIds)
        } else {
            this.shopIds.removeAll(shopIds)
        }
    }

    companion object {
        /**
         * These only post to AppEventBus; the work is done by an instance whose observeEvents
         * subscription is live.
         */
        @JvmStatic
        fun follow(shopId: String, callback: NavigationHelper.NavigationCallback?) {
            AppEventBus.post(TorsaLorEvent(true, shopId, callback))
        }

        @JvmStatic
        fun unfollow(
            shopId: String,
            callback: NavigationHelper.NavigationCallback?
        ) {
            AppEventBus.post(TorsaLorEvent(false, shopId, callback))
        }

        fun followShops(shopIds: Collection<String>, callback: NavigationHelper.NavigationCallback?) {
            AppEventBus.post(FollowShopsEvent(true, shopIds, callback))
        }
    }
}
