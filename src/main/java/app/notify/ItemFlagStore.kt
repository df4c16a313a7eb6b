/*
 * Sets and clears an item's flag through FavoriteItemsAllRepository, either with a caller's
 * FlagCallback or as a Single that bridges that callback. In the Single form, success emits true
 * after a set and false after a clear. A failure emits a RuntimeException unless the subscriber
 * has already disposed. fetchFlags reads statuses from the injected repository instance.
 */
package app.notify

import favorite.FavoriteItemsAllRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ItemFlagStore(private val repository: FavoriteItemsAllRepository) {

    private class SetFlagCallback(
        private val emitter: SingleEmitter<Boolean>
    ) : FlagCallback {
        override fun onStart() {
        }

        override fun onFailure() {
            if (!emitter.isDisposed) emitter.onError(RuntimeException())
        }

        override fun onComplete() {
            emitter.onSuccess(true)
        }
    }

    private class ClearFlagCallback(
        private val emitter: SingleEmitter<Boolean>
    ) : FlagCallback {
        override fun onStart() {
        }

        override fun onFailure() {
            if (!emitter.isDisposed) emitter.onError(RuntimeException())
        }

        override fun onComplete() {
            emitter.onSuccess(false)
        }
    }

    fun setFlagRx(itemId: String): Single<Boolean> = Single.create { emitter ->
        emitSetFlag(itemId, emitter)
    }

    fun setFlag(itemId: String, viewName: String?, callback: FlagCallback?) {
        FavoriteItemsAllRepository.favorite(itemId, callback)
    }

    fun fetchFlags(itemIds: List<String>, viewName: String? = null): Single<Map<String, Boolean>> =
        Single.just(repository.getFavoriteStatuses(itemIds))

    fun unsetFlagRx(itemId: String): Single<Boolean> = Single.create { emitter ->
        emitUnsetFlag(itemId, emitter)
    }

    fun unsetFlag(itemId: String, viewName: String?, callback: FlagCallback?) {
        FavoriteItemsAllRepository.unfavorite(itemId, callback)
    }

    private fun emitSetFlag(itemId: String, emitter: SingleEmitter<Boolean>) {
        FavoriteItemsAllRepository.favorite(itemId, SetFlagCallback(emitter))
    }

    private fun emitUnsetFlag(itemId: String, emitter: SingleEmitter<Boolean>) {
        FavoriteItemsAllRepository.unfavorite(itemId, ClearFlagCallback(emitter))
    }

    interface FlagCallback {
        fun onStart()
        fun onFailure()
        fun onComplete()
    }
}
