package app.notify

/**
 * Hands a tap on the item screen's review link to the listener set for the item on screen; with no
 * listener set the tap does nothing.
 */
class ShopReviewManager {

    fun interface ShopReviewListener {
        fun onReviewRequested(itemId: String?)
    }

    private var listener: ShopReviewListener? = null

    fun setListener(listener: ShopReviewListener?) {
        this.listener = listener
    }

    fun requestReview(itemId: String?) {
        listener?.onReviewRequested(itemId)
    }
}
