/*
 * Shows the images of a list of items as a four-column grid inside a given RecyclerView, and
 * construction does all of the work. The controller wires a GridRecyclerController to a private
 * adapter. It then wraps each Item in an OrderItemImageViewModel, adds it, and notifies the
 * adapter once. The adapter builds an ItemImageViewHolder only for that model's view type and
 * hands other types to its base class, and the holder binds the model through data binding.
 */
package app.couponlist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import ui.ShapeImageViewBinding

class ItemImageGridController(
    private val context: Context,
    private val items: List<Item>,
    private val recycler: RecyclerView
) {
    private var controller: GridRecyclerController = GridRecyclerController(
        context,
        recycler,
        GridLayoutManager(context, SPAN_COUNT),
        ItemImageAdapter(context)
    )

    companion object {
        // Four columns per row, so five items fill one row and put the fifth item alone on a
        // second row.
        private const val SPAN_COUNT = 4
    }

    init {
        // If the controller exposes no adapter, nothing is added and the grid stays empty. The
        // single notifyDataSetChanged after the loop redraws once for all items rather than once
        // per item.
        controller.adapter?.let { adapter ->
            items.forEach {
                val viewModel = OrderItemImageViewModel(context, it)
                adapter.addItem(viewModel)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private class ItemImageAdapter(context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == OrderItemImageViewModel.getViewType()) {
                (holder as ItemImageViewHolder).bindViewModel(getItem(position) as OrderItemImageViewModel)
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            if (viewType == OrderItemImageViewModel.getViewType()) {
                return ItemImageViewHolder(context, parent)
            }
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    class ItemImageViewHolder(context: Context, parent: ViewGroup)
        : BaseViewHolder<ShapeImageViewBinding>(context, parent, R.layout.view_history_item_image)
    {
        fun bindViewModel(viewModel: OrderItemImageViewModel) {
            val binding = this.binding

            if (binding != null) {
                binding.setViewModel(viewModel)
                binding.executePendingBindings()
            }
        }
    }
}
