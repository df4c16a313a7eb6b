package app.notify

import favorite.FavoriteItemsAllRepository
import io.reactivex.Single as y_2
import io.reactivex.SingleEmitter as z_2

class ItemFlagStore(private val repository: FavoriteItemsAllRepository) {

    /**
     * The set and clear callbacks differ only in the value emitted: true after setting, false
     * after clearing.
     */
    private class SetFlagCallback(
        private val emitter: z_2<Boolean>
    ) : FlagCallback {
        override fun onStart() {
        }

        override fun onFailure() {
            // Fails with a plain RuntimeException that has no cause, and is skipped if the
            // subscriber has already disposed.
            if (!emitter.isDisposed) emitter.onError(RuntimeException())
        }

        override fun onComplete() {
            emitter.onSuccess(true)
        }
    }

    private class ClearFlagCallback(
        private val emitter: z_2<Boolean>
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

    /**
     * Nothing is sent until subscription, and each subscription sends a new request.
     */
    fun setFlagRx(itemId: String): y_2<Boolean> = y_2.create { emitter ->
        emitSetFlag(itemId, emitter)
    }

    fun setFlag(itemId: String, viewName: String?, callback: FlagCallback?) {
        FavoriteItemsAllRepository.favorite(itemId, callback)
    }

    /**
     * getFavoriteStatuses runs when fetchFlags is called, not on subscription, because the
     * argument is evaluated eagerly.
     */
    fun fetchFlags(itemIds: List<String>, viewName: String? = null): y_2<Map<String, Boolean>> =
        y_2.just(repository.getFavoriteStatuses(itemIds))

    fun unsetFlagRx(itemId: String): y_2<Boolean> = y_2.create { emitter ->
        emitUnsetFlag(itemId, emitter)
    }

    fun unsetFlag(itemId: String, viewName: String?, callback: FlagCallback?) {
        FavoriteItemsAllRepository.unfavorite(itemId, callback)
    }

    private fun emitSetFlag(itemId: String, emitter: z_2<Boolean>) {
        FavoriteItemsAllRepository.favorite(itemId, SetFlagCallback(emitter))
    }

    private fun emitUnsetFlag(itemId: String, emitter: z_2<Boolean>) {
        FavoriteItemsAllRepository.unfavorite(itemId, ClearFlagCallback(emitter))
    }

    interface FlagCallback {
        fun onStart()
        fun onFailure()
        fun onComplete()
    }
}
