/*
 * Binds a mixed payment and shipping list in which each integer view type maps to one view holder
 * and one item class. onCreateViewHolder builds the holder for a type, and onBindViewHolder casts
 * both the holder and the item by the same number. The two when blocks and the types reported by
 * getItemViewType must therefore stay in step, or the casts fail.
 */
package adapters

import android.view.ViewGroup
import app.core.FragmentContext
import app.decoration.BaseItemAdapter
import app.decoration.BaseViewHolder
import app.belrenix.PayMethodViewHolder
import app.belrenix.PaySeparatorViewHolder
import app.belrenix.BelreNixDescriptionViewHolder
import app.belrenix.PayShippingAreaViewHolder
import app.belrenix.PayShippingMethodViewHolder
import app.belrenix.PayTitleViewHolder
import app.shop.items.DescriptionItem
import app.shop.items.EmptyItem
import app.shop.items.FeeByPrefectureListItem
import app.shop.items.PaymentMethodItem
import app.shop.items.ShippingMethodItem
import app.shop.items.TitleItem

class PaymentShippingAdapter(contextInfo: FragmentContext) : BaseItemAdapter(contextInfo) {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Types other than 1 to 6 are not bound here, so those holders stay as the base adapter
        // created them.
        when (getItemViewType(position)) {
            1 -> {
                (holder as PayTitleViewHolder).bind(getItem(position) as TitleItem)
            }
            2 -> {
                (holder as BelreNixDescriptionViewHolder).bind(getItem(position) as DescriptionItem)
            }
            3 -> {
                (holder as PayMethodViewHolder).bind(getItem(position) as PaymentMethodItem)
            }
            4 -> {
                (holder as PayShippingMethodViewHolder).bind(getItem(position) as ShippingMethodItem)
            }
            5 -> {
                (holder as PaySeparatorViewHolder).bind(getItem(position) as EmptyItem)
            }
            6 -> {
                (holder as PayShippingAreaViewHolder).bind(getItem(position) as FeeByPrefectureListItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Types 1 to 6 map to the holders below, and any other type is passed to the base
        // adapter's createItemViewHolder.
        return when (viewType) {
            1 -> PayTitleViewHolder.create(contextInfo, parent)
            2 -> BelreNixDescriptionViewHolder.create(contextInfo, parent)
            3 -> PayMethodViewHolder.create(contextInfo, parent)
            4 -> PayShippingMethodViewHolder.create(contextInfo, parent)
            5 -> PaySeparatorViewHolder.create(contextInfo, parent)
            6 -> PayShippingAreaViewHolder.create(contextInfo, parent)
            else -> super.createItemViewHolder(parent, viewType)
        }
    }

    companion object
}
