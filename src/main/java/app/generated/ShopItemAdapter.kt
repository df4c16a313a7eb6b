/*
 * Maps two view types to their holders: header rows go to BillItemData and shop rows go to
 * ShopItemViewHolder. Every other type goes to ObservableAdapter. The follow-button flag from the
 * constructor is given to each shop holder it creates.
 */
package app.generated

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter

class ShopItemAdapter(context: Context, private val showFollowButton: Boolean) :
    ObservableAdapter(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The type returned for this position decides both the cast of the holder and the bind
        // path.
        val viewType = getItemViewType(position)
        if (viewType == ShopTextHeaderItem.viewType) {
            (holder as BillItemData).bind()
        } else if (viewType == ShopItemViewModel.viewType) {
            val itemHolder = holder as ShopItemViewHolder
            val viewModel = getItem(position) as ShopItemViewModel
            // The index passed is one less than the adapter position, so a shop at adapter
            // position 3 is tracked as index 2.
            itemHolder.bind(viewModel, position - 1)
        } else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == ShopTextHeaderItem.viewType) {
            BillItemData(context, parent)
        } else if (viewType == ShopItemViewModel.viewType) {
            ShopItemViewHolder(context, parent, showFollowButton)
        } else super.onCreateViewHolder(parent, viewType)
}
