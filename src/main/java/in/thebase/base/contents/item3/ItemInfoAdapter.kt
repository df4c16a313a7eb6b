/*
 * Shows product information as a RecyclerView list of typed rows, each data item carrying a view
 * type id. onCreateViewHolder maps that id to a holder factory, and onBindViewHolder maps the same
 * id back, casting both holder and item before calling bind. Ids without a branch fall through to
 * BaseItemAdapter in both methods. Several row classes simply wrap an ItemInfoTopViewModel and
 * differ only in the layout their holder inflates. On recycling, TopViewHolder instances also get
 * setButtonsEnabled called.
 */
package `in`.thebase.base.contents.item3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.EmptyRecyclerItem
import app.core.FragmentContext
import app.decoration.BaseItemAdapter
import app.decoration.BaseViewHolder
import app.belrenix.CommonTextHolder
import app.belrenix.DataBindingHolder
import app.shop.items.OldItemRow
import app.shop.items.SubjectItem
import app.ui.empty.EmptyItemHolder
import app.item.ShopDataItem
import app.item.ShopItemsViewHolder

/**
 * 商品情報を表示するAdapter.
 *
 */
class ItemInfoAdapter(contextInfo: FragmentContext) : BaseItemAdapter(contextInfo) {

    /**
     * Picks the branch whose id equals the row's view type; the casts rely on onCreateViewHolder
     * having built the matching holder for that same id, so a row type added to one method but not
     * the other fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType === TopDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as TopViewHolder
            val topItem = getItem(position) as TopDataItem
            viewHolder.bind(topItem)
        } else if (viewType === TopImagesDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as TopImagesViewHolder
            val item = getItem(position) as TopImagesDataItem
            viewHolder.bind(item)
        } else if (viewType === TopTitleDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as TopTitleViewHolder
            val item = getItem(position) as TopTitleDataItem
            viewHolder.bind(item)
        } else if (viewType === PriceAndFavDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as PriceAndFavViewHolder
            val item = getItem(position) as PriceAndFavDataItem
            viewHolder.bind(item)
        } else if (viewType === BnplBannerData.viewType) {
            val viewHolder = holder as BnplBannerViewHolder
            val item = getItem(position) as BnplBannerData
            viewHolder.bind(item)
        } else if (viewType === PreOrderDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as PreOrderViewHolder
            val item = getItem(position) as PreOrderDataItem
            viewHolder.bind(item)
        } else if (viewType === VariationDataItem.FACTORY.viewTypeId) {
            val viewHolder = holder as VariationViewHolder
            val item = getItem(position) as VariationDataItem
            viewHolder.bind(item)
        } else if (viewType === BeforeSaleData.viewType) {
            val viewHolder = holder as BeforeSaleViewHolder
            val item = getItem(position) as BeforeSaleData
            viewHolder.bind(item)
        } else if (viewType === OnSaleTypeInSummaryData.viewType) {
            // OnSaleTypeInSummaryData rows are drawn by ButtonsViewHolder, not by a holder named
            // after the data class.
            val viewHolder = holder as ButtonsViewHolder
            val item = getItem(position) as OnSaleTypeInSummaryData
            viewHolder.bind(item)
        } else if (viewType === AfterSaleData.viewType) {
            val viewHolder = holder as AfterSaleViewHolder
            val item = getItem(position) as AfterSaleData
            viewHolder.bind(item)
        } else if (viewType === AgeVerificationData.viewType) {
            val viewHolder = holder as AgeVerificationViewHolder
            val item = getItem(position) as AgeVerificationData
            viewHolder.bind(item)
        } else if (viewType === OldItemRow.VIEW_TYPE) {
            // OldItemRow uses the general DataBindingHolder, so its layout comes from that holder,
            // not from this package.
            val viewHolder = holder as DataBindingHolder
            val item = getItem(position) as OldItemRow
            viewHolder.bind(item)
        } else if (viewType === SubjectItem.VIEW_TYPE) {
            val viewHolder = holder as CommonTextHolder
            val item = getItem(position) as SubjectItem
            viewHolder.bind(item)
        } else if (viewType === ShopDataItem.VIEW_TYPE) {
            val viewHolder = holder as ShopItemsViewHolder
            val item = getItem(position) as ShopDataItem
            viewHolder.bind(item)
        } else if (viewType === EmptyRecyclerItem.emptyItemId) {
            // nop
        }  else {
            // Any id not matched above, other than the empty-item id, which is left unbound, goes
            // to BaseItemAdapter to bind.
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * ViewTypeに応じた ViewHolder を作成.
     *
     * @param parent   ViewHolderを追加するRecyclerView
     * @param viewType ViewType
     * @return ViewTypeに応じた ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Compares viewType with each row class's id in turn and builds the first match, so each
        // row class needs a distinct id for the right holder to be made. For example,
        // BeforeSaleData.viewType reaches the BeforeSaleViewHolder branch and yields a holder
        // inflating its before-sale layout.
        return if (viewType === TopDataItem.FACTORY.viewTypeId) {
            // TopViewHolder, like CommonTextHolder and ShopItemsViewHolder below, gets the whole
            // FragmentContext; the other holders get only its Context.
            TopViewHolder.FACTORY.create(contextInfo, parent)
        } else if (viewType === TopImagesDataItem.FACTORY.viewTypeId) {
            TopImagesViewHolder.FACTORY.create(contextInfo.context, parent)
        } else if (viewType === TopTitleDataItem.FACTORY.viewTypeId) {
            TopTitleViewHolder.FACTORY.create(contextInfo.context, parent)
        } else if (viewType === PreOrderDataItem.FACTORY.viewTypeId) {
            PreOrderViewHolder.FACTORY.create(contextInfo.context, parent)
        } else if (viewType === PriceAndFavDataItem.FACTORY.viewTypeId) {
            // This branch and the BNPL, OldItemRow and empty branches pass the adapter's context
            // property instead of contextInfo.context.
            PriceAndFavViewHolder.FACTORY.create(context, parent)
        } else if (viewType === BnplBannerData.viewType) {
            BnplBannerViewHolder.create(context, parent)
        } else if (viewType === VariationDataItem.FACTORY.viewTypeId) {
            VariationViewHolder.FACTORY.create(contextInfo.context, parent)
        } else if (viewType === BeforeSaleData.viewType) {
            BeforeSaleViewHolder.create(contextInfo.context, parent)
        } else if (viewType === OnSaleTypeInSummaryData.viewType) {
            ButtonsViewHolder.FACTORY.create(contextInfo.context, parent)
        } else if (viewType === AfterSaleData.viewType) {
            AfterSaleViewHolder.create(contextInfo.context, parent)
        } else if (viewType === AgeVerificationData.viewType) {
            AgeVerificationViewHolder.create(contextInfo.context, parent)
        } else if (viewType === OldItemRow.VIEW_TYPE) {
            DataBindingHolder.create(context, parent)
        } else if (viewType === SubjectItem.VIEW_TYPE) {
            CommonTextHolder.create(contextInfo, parent)
        } else if (viewType === ShopDataItem.VIEW_TYPE) {
            ShopItemsViewHolder.create(contextInfo, parent)
        } else if (viewType === EmptyRecyclerItem.emptyItemId) {
            // The empty row still needs a holder here even though onBindViewHolder does nothing
            // with it.
            EmptyItemHolder.createEmpty(context, parent)
        }  else {
            // Ids matched by none of the branches above are created by
            // BaseItemAdapter.createItemViewHolder.
            super.createItemViewHolder(parent, viewType)
        }
    }

    /**
     * Every recycled holder first goes through the base class; after that only TopViewHolder
     * instances get setButtonsEnabled, and other holders are left as the base class leaves them.
     */
    public override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is TopViewHolder) {
            holder.setButtonsEnabled()
        }
    }
}
