/*
 * Base RecyclerView adapter whose rows are ListItemModel entries kept in an ObservableArrayList,
 * with built-in handling for a trailing loading row and for line and row spacers. Each item's
 * start value serves as its view type; onCreateViewHolder inflates a shared layout for that type
 * and onBindViewHolder sizes spacers from their index. The add, remove and clear methods only
 * change the observable list and call no notify method, so the view refreshes only if something
 * observing that list tells it to.
 */
package app.ui.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.couponlist.LoadingItem
import app.couponlist.RecyclerEmptyLineViewModel
import app.couponlist.RecyclerEmptyRowViewModel
import `in`.thebase.base.R
import ui.ViewRecyclerEmptyLineBinding
import ui.ViewRecyclerEmptyRowBinding

abstract class ObservableAdapter(val context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder<*>>() {

    val items = ObservableArrayList<ListItemModel>()

    constructor(context: Context, items: List<ListItemModel>) : this(context) {
        this.items += items
    }

    /**
     * Only the three built-in types are handled; any other type falls through with nothing bound,
     * and the loading row needs no data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            LoadingItem.viewType -> {
            }
            RecyclerEmptyLineViewModel.viewType -> {
                // Line spacer: its index is used as a pixel height, so index 24 gives a 24px tall
                // gap.
                val emptyLineItem = getItem(position) as RecyclerEmptyLineViewModel

                val binding = holder.binding as ViewRecyclerEmptyLineBinding
                val layoutParams = binding.emptyView.layoutParams
                layoutParams.height = emptyLineItem.index
                // Reassigning layoutParams makes the view request a new layout; changing the field
                // alone would not.
                binding.emptyView.layoutParams = layoutParams
            }
            RecyclerEmptyRowViewModel.viewType -> {
                // Row spacer: same as the line spacer but sets width, so index 16 gives a 16px
                // wide gap.
                val emptyRowItem = getItem(position) as RecyclerEmptyRowViewModel

                val binding = holder.binding as ViewRecyclerEmptyRowBinding
                val layoutParams = binding.emptyView.layoutParams
                layoutParams.width = emptyRowItem.index
                binding.emptyView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Any view type other than the three built-in ones throws IllegalArgumentException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            LoadingItem.viewType -> {
                BaseViewHolder<ViewDataBinding>(context, parent, R.layout.view_recycler_progress)
            }
            RecyclerEmptyLineViewModel.viewType -> {
                BaseViewHolder<ViewDataBinding>(context, parent, R.layout.view_recycler_empty_line)
            }
            RecyclerEmptyRowViewModel.viewType -> {
                BaseViewHolder<ViewDataBinding>(context, parent, R.layout.view_recycler_empty_row)
            }
            else -> throw IllegalArgumentException("予期しないviewTypeが指定されました")
        }
    }

    open fun clearItems() {
        items.clear()
    }

    /**
     * Removes a trailing loading row first so repeated calls do not stack loading rows at the end;
     * spanSize goes to LoadingItem.
     */
    fun addLoading(spanSize: Int = 1) {
        removeLoading()
        addItem(LoadingItem(spanSize))
    }

    fun addLoadingDefault() {
        addLoading()
    }

    /**
     * A null item is ignored silently, as is a null collection in addItems.
     */
    fun addItem(item: ListItemModel?) {
        item ?: return
        this.items += item
    }

    fun addItems(items: Collection<ListItemModel>?) {
        items ?: return
        this.items += items
    }

    /**
     * Checks only the last item by comparing its start value with LoadingItem.viewType and returns
     * true when it removed one; a loading row that is not last stays.
     */
    fun removeLoading(): Boolean {
        val lastItem = items.lastOrNull()
        if (lastItem != null && lastItem.start == LoadingItem.viewType) {
            this.items -= lastItem
            return true
        }
        return false
    }

    fun getContext2() = this.context

    override fun getItemViewType(position: Int): Int {
        // NO_POSITION maps to a fixed resource id instead of indexing the list, where -1 would
        // throw.
        return if (position != RecyclerView.NO_POSITION) getItem(position).start else R.id.recycler_common_no_position
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun getItem(position: Int): ListItemModel = items[position]

    /**
     * Falls back to span 1 for NO_POSITION or a position past the end, so position 5 with 5 items
     * gives 1.
     */
    fun getItemSpan(position: Int): Int {
        val span = if (itemCount > position && position != RecyclerView.NO_POSITION) {
            getItem(position).span
        } else {
            1
        }
        return span
    }
}
