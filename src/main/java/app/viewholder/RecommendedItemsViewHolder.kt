/*
 * Shows a section of recommended items as a grid inside one row of an outer list. Construction
 * adds grid spacing to the inner RecyclerView and sets up a GridRecyclerController with spanSize
 * columns. Its adapter creates and binds ItemCardViewHolder for ItemCardViewModel entries and
 * passes other view types to ObservableAdapter. bind sets the section view model, then replaces
 * the controller's items with the section's itemViews and refreshes the whole adapter.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.couponlist.ItemCardViewModel
import app.decoration.GridSpacingDecoration
import app.order.view.RecommendedItemsSection
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import `in`.thebase.base.R
import ui.RecyclerListBinding2

class RecommendedItemsViewHolder(
        context: Context,
        parent: ViewGroup,
        spanSize: Int
) : BaseViewHolder<RecyclerListBinding2>(
        context, parent, R.layout.view_recommended_items
) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this spacing is
     * added before itemController is built.
     */
    init {
        GridSpacingDecoration.addTo(binding.recyclerView, R.dimen.card_grid_margin)
    }

    private val itemController = GridRecyclerController(
            this.context,
            binding.recyclerView,
            GridLayoutManager(this.context, spanSize),
            RecommendedItemsAdapter(this.context))

    // position is not used; the whole list is refreshed
    fun bind(viewModel: RecommendedItemsSection, position: Int? = null) {
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        itemController.items.clear()
        itemController.items.addAll(viewModel.itemViews)
        itemController.adapter.notifyDataSetChanged()
    }

    private class RecommendedItemsAdapter(
            context: Context
    ) : ObservableAdapter(context) {
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == ItemCardViewModel.RECYCLER_ID) {
                // This cast holds only while onCreateViewHolder returns ItemCardViewHolder for the
                // same view type.
                val cardView = holder as ItemCardViewHolder
                cardView.bind(getItem(position) as ItemCardViewModel)
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if (viewType == ItemCardViewModel.RECYCLER_ID) {
                ItemCardViewHolder(context, parent)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
