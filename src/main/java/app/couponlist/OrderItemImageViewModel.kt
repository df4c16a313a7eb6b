/*
 * Holds the image and the cancelled flag for one item cell in the order-history image grid. At
 * construction it builds grid image data from the item's current flux and standard images. It sets
 * cancelled when the item's order status maps to CANCELLED, and an item with no status stays not
 * cancelled.
 */
package app.couponlist

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.order.OrderItemsOrderStatus

class OrderItemImageViewModel(private val context: Context, private val item: Item) : ListItemModel(viewType) {

    companion object {
        private val viewType = R.id.recycler_list_order_history_image

        fun getViewType() = viewType
    }

    val imageUrl: ObservableField<ImageUrlData> = ObservableField()
    val cancelled: ObservableBoolean = ObservableBoolean(false)

    init {
        imageUrl.set(ImageUrlData.newInstanceGrid(item.currentImageFlux(), item.currentImage()))
        item.orderStatus?.let {
            cancelled.set(OrderItemsOrderStatus.CANCELLED == OrderItemsOrderStatus.of(it))
        }
    }
}
