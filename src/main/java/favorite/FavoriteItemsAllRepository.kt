/*
 * Keeps an in-memory set of favorite item IDs, loads it from the server through refresh, and
 * applies favorite and unfavorite requests optimistically before the server answers, rolling them
 * back on failure. Requests arrive in two ways: the companion posts a FavChangeEvent that the
 * subscription made in start routes to the Rx methods, or callers use the suspend fav and unFav
 * directly. While refresh is running, markFavorite and unmarkFavorite queue changes in the pending
 * sets, which are merged into the new list when it arrives, or into the old set if the load fails.
 * Successful responses and Rx rollbacks are broadcast as FavoriteState on AppEventBus and
 * StatusMapEvent on SharedFlowEvent. invalidate drops all subscriptions and marks the next start
 * to reload.
 */
package favorite

import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.SelectionState
import app.deeplink.observeOnMainSingle
import app.deeplink.subscribeOnIoSingle
import app.notify.ItemFlagStore
import base.util.eventbus.PlainEventJ
import base.util.eventbus.SharedFlowEvent
import base.util.eventbus.StatusMapEvent
import coroutines.AppScope
import coroutines.IoDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.FavResponse
import java.util.Collections
import login.LogInLifecycleManager
import io.reactivex.rxkotlin.addTo

/**
 * In-memory store of favorite item IDs.
 *
 * No persistent storage — data is ephemeral and reloaded from the
 * server by [refresh].
 */
class FavoriteItemsAllRepository(
    private val baseClient: BaseClient,
    private val logInLifecycleManager: LogInLifecycleManager,
) {

    /**
     * Carries one request from the companion functions to dispatchEvent, and because it is private
     * only this class can create one.
     */
    private class FavChangeEvent(
        private val _doFav: Boolean,
        val itemId: String,
        val callback: ItemFlagStore.FlagCallback?,
    ) : Event() {
        val isFav: Boolean get() = _doFav
    }

    /**
     * Set by invalidate and cleared by start, so a reload happens only on the first start after an
     * invalidate.
     */
    private var refreshNeeded = false
    private val disposables = CompositeDisposable()
    /**
     * The synchronized wrapper guards single calls such as contains and add, and LinkedHashSet
     * keeps insertion order for getFavoriteIds and SelectionState.
     */
    private val favoriteIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val pendingAddIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val pendingRemoveIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    // --- Public API ---

    fun forceRefresh() {
        refresh()
    }

    /**
     * Each ID maps to whether it is in favoriteIds right now, ignoring pending changes; for
     * example, ["a","b"] with favorites {"a"} gives {a=true, b=false}.
     */
    fun getFavoriteStatuses(itemIds: Collection<String>): Map<String, Boolean> {
        return itemIds.associateWith { favoriteIds.contains(it) }
    }

    /**
     * Clearing disposes the bus subscription and every in-flight request, so their callbacks and
     * rollbacks do not run, but the composite stays usable for a later start.
     */
    fun invalidate() {
        disposables.clear()
        refreshNeeded = true
    }

    /**
     * Returns the live set itself, so callers see later changes.
     */
    fun getFavoriteIds(): Set<String> = favoriteIds

    fun isFavorite(itemId: String): Boolean = favoriteIds.contains(itemId)

    /**
     * Counts a queued add as favorite and a queued remove as not; for example, an ID in
     * favoriteIds with a pending remove gives false, so a repeated unfavorite during a refresh is
     * dropped.
     */
    private fun isFavoriteOrPending(itemId: String): Boolean =
        (favoriteIds.contains(itemId) || pendingAddIds.contains(itemId)) && !pendingRemoveIds.contains(itemId)

    /**
     * Each call adds another bus subscription to disposables, and only invalidate removes them.
     */
    fun start() {
        if (refreshNeeded) {
            refresh()
            refreshNeeded = false
        }
        AppEventBus.observeEvents()
            .subscribe { dispatchEvent(it) }
            .addTo(disposables)
    }

    private fun dispatchEvent(event: Event) {
        // Any event other than FavChangeEvent is ignored.
        when (event) {
            is FavChangeEvent -> {
                if (event.isFav) favoriteRx(event.itemId, event.callback)
                else unFavoriteRx(event.itemId, event.callback)
            }
        }
    }

    // --- Rx implementation ---

    private fun favoriteRx(itemId: String, callback: ItemFlagStore.FlagCallback?) {
        // A repeated request or a logged-out user ends here, before the callback gets any call.
        if (isFavoriteOrPending(itemId)) return
        if (logInLifecycleManager.isLoggedOut) return

        // The set changes before the request, so isFavorite answers true at once.
        markFavorite(itemId)
        callback?.onStart()

        baseClient.fav(itemId)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ response ->
                callback?.onComplete()
                // An empty map posts nothing, and the optimistic state stays as it is.
                if (response.map.isNotEmpty()) {
                    AppEventBus.post(FavoriteState(response.map))
                    AppScope.scope.launch(IoDispatcher.dispatcher) { SharedFlowEvent.send(StatusMapEvent(response.map)) }
                }
            }, { error ->
                // Roll back the optimistic change
                callback?.onFailure()
                // The rollback unmarks the item and then broadcasts false for this item alone, so
                // listeners revert.
                unmarkFavorite(itemId)
                AppEventBus.post(FavoriteState.create(itemId, false))
                AppScope.scope.launch(IoDispatcher.dispatcher) { SharedFlowEvent.send(StatusMapEvent(mapOf(itemId to false))) }
                AppLog.logFatal(error)
            })
            .addTo(disposables)
    }

    private fun unFavoriteRx(itemId: String, callback: ItemFlagStore.FlagCallback?) {
        // Mirrors favoriteRx and proceeds only when the item counts as a favorite or a pending
        // add.
        if (!isFavoriteOrPending(itemId)) return
        if (logInLifecycleManager.isLoggedOut) return

        unmarkFavorite(itemId)
        callback?.onStart()

        baseClient.unFav(itemId)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ response ->
                callback?.onComplete()
                if (response.map.isNotEmpty()) {
                    AppEventBus.post(FavoriteState(response.map))
                    AppScope.scope.launch(IoDispatcher.dispatcher) { SharedFlowEvent.send(StatusMapEvent(response.map)) }
                }
            }, { error ->
                // Roll back the optimistic change
                callback?.onFailure()
                markFavorite(itemId)
                AppEventBus.post(FavoriteState.create(itemId, true))
                AppScope.scope.launch(IoDispatcher.dispatcher) { SharedFlowEvent.send(StatusMapEvent(mapOf(itemId to true))) }
                AppLog.logFatal(error)
            })
            .addTo(disposables)
    }

    // --- Suspend API ---

    suspend fun fav(itemId: String): FavResponse? {
        // Returns null without calling the server both for a repeated request and for a logged-out
        // user, so the result does not tell these cases apart.
        if (isFavoriteOrPending(itemId)) return null
        if (logInLifecycleManager.isLoggedOut) return null

        markFavorite(itemId)
        return try {
            val response = baseClient.favSuspend(itemId)
            if (response.map.isNotEmpty()) {
                AppEventBus.post(FavoriteState(response.map))
                SharedFlowEvent.send(StatusMapEvent(response.map))
            }
            response
        } catch (e: Exception) {
            // The optimistic change is undone before a CancellationException is rethrown, so a
            // cancelled call is also rolled back, though no state events are posted on failure
            // here.
            unmarkFavorite(itemId)
            if (e is CancellationException) throw e
            AppLog.logFatal(e)
            null
        }
    }

    suspend fun unFav(itemId: String): FavResponse? {
        if (!isFavoriteOrPending(itemId)) return null
        if (logInLifecycleManager.isLoggedOut) return null

        unmarkFavorite(itemId)
        return try {
            val response = baseClient.unFavSuspend(itemId)
            if (response.map.isNotEmpty()) {
                AppEventBus.post(FavoriteState(response.map))
                SharedFlowEvent.send(StatusMapEvent(response.map))
            }
            response
        } catch (e: Exception) {
            markFavorite(itemId)
            if (e is CancellationException) throw e
            AppLog.logFatal(e)
            null
        }
    }

    // --- Helpers ---

    // While a refresh is running, changes are queued in the pending sets
    // and applied once the refreshed list arrives.
    private fun markFavorite(itemId: String) {
        // While refreshing, a write to favoriteIds would be wiped by the clear in the success
        // handler of refresh, so changes go to the pending sets instead.
        if (refreshing) {
            // A removal queued during the same refresh is cancelled instead of queuing an add, so
            // remove then add nets to no change.
            if (!pendingRemoveIds.remove(itemId)) pendingAddIds.add(itemId)
        } else {
            favoriteIds.add(itemId)
        }
    }

    private fun unmarkFavorite(itemId: String) {
        if (refreshing) {
            // A queued add is cancelled, otherwise a removal is queued; marking and then unmarking
            // during one refresh leaves the ID in neither pending set.
            if (pendingAddIds.contains(itemId)) {
                pendingAddIds.remove(itemId)
            } else {
                pendingRemoveIds.add(itemId)
            }
        } else {
            favoriteIds.remove(itemId)
        }
    }

    /**
     * True from the start of refresh until one of its handlers runs.
     */
    private var refreshing = false

    fun refresh() {
        // Set before subscribing, so every change from this point on is queued.
        refreshing = true
        baseClient.favoriteAll()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ response ->
                favoriteIds.clear()
                favoriteIds.addAll(response.list)
                if (pendingAddIds.isNotEmpty()) {
                    favoriteIds.addAll(pendingAddIds)
                    pendingAddIds.clear()
                }
                if (pendingRemoveIds.isNotEmpty()) {
                    favoriteIds.removeAll(pendingRemoveIds)
                    pendingRemoveIds.clear()
                }
                // Posts the live set after the merge.
                AppEventBus.post(SelectionState(favoriteIds))
                AppScope.scope.launch(IoDispatcher.dispatcher) { SharedFlowEvent.send(PlainEventJ()) }
                refreshing = false
            }, { error ->
                favoriteIds.addAll(pendingAddIds)
                pendingAddIds.clear()
                favoriteIds.removeAll(pendingRemoveIds)
                pendingRemoveIds.clear()
                refreshing = false
                AppLog.logFatalWithMessage(error, "failure refresh favorite status")
            })
            .addTo(disposables)
    }

    companion object {
        // Posts a change request that is handled by a started repository
        fun favorite(itemId: String, callback: ItemFlagStore.FlagCallback?) {
            AppEventBus.post(FavChangeEvent(true, itemId, callback))
        }

        fun unfavorite(itemId: String, callback: ItemFlagStore.FlagCallback?) {
            AppEventBus.post(FavChangeEvent(false, itemId, callback))
        }
    }
}
