/*
 * Shows followed shops as icon-and-name cells, followed by a single trailing "more" cell. Taps on
 * either cell go to the ShopActionListener and then send an analytics tap event with section
 * "followingShops". The item count is one more than the list size. getItemViewType marks the last
 * position as the footer, and onCreateViewHolder and onBindViewHolder build and fill the matching
 * holder.
 */
package app.follow.shops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AddShopEvent
import app.databinding.AddTorsaLorBinding
import app.databinding.ShopIconBinding
import app.glide.util.GlideHelper
import app.shop.args.ShopBuilder
import com.bumptech.glide.request.RequestOptions
import `in`.thebase.base.follow.R

/**
 * 任意のショップフォローを表示する
 */
class FollowingShopAdapter(
    private val items: List<ShopIconViewData>,
    private val clickListener: ShopActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // アイテム更新
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType returns the shop type only for positions below items.size, so
        // items[position] is only read within the list.
        when (holder) {
            is ShopHolder -> holder.bind(items[position], position)
            is FooterHolder -> holder.bind()
            else -> throw RuntimeException("予期しないinstanceのViewHolderです holder: $holder")
        }
    }

    // ビューホルダ作成
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SHOP -> {
                return ShopHolder(
                    ShopIconBinding
                        .inflate(LayoutInflater.from(parent.context)),
                    clickListener
                )
            }
            VIEW_TYPE_MORE -> {
                FooterHolder(
                    AddTorsaLorBinding
                        .inflate(LayoutInflater.from(parent.context)),
                    clickListener
                )
            }
            else -> throw RuntimeException("予期しないViewTypeが指定されました viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty list still shows one cell: the count is 1 and
        // position 0 equals size 0, which maps to the footer.
        return items.size + 1
    }

    // Listのindex（sequence）から、RecyclerViewのview_type(holderの種類)を判定する
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With 3 items, positions 0 to 2 are shops and position 3 is the footer.
            items.size -> VIEW_TYPE_MORE
            else -> VIEW_TYPE_SHOP
        }
    }

    /**
     * ViewHolderクラス
     */
    class FooterHolder constructor(
        private val binding: AddTorsaLorBinding,
        private val listener: ShopActionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener { onMoreButtonClick(this, it) }
        }

        private fun onMoreButtonClick(holder: FooterHolder, view: View) {
            holder.listener.onMoreClicked()
            // The listener is called first, then the tap event is sent.
            AddShopEvent(section = "followingShops").tapEvent().send()
        }
    }

    /**
     * ViewHolderクラス
     */
    class ShopHolder constructor(
        private val binding: ShopIconBinding,
        private val listener: ShopActionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(shopIconViewData: ShopIconViewData, index: Int) {
            binding.shopName.text = shopIconViewData.shopName
            // When the manager is null, the whole image load is skipped, and only the name and
            // click listener are set.
            val manager = GlideHelper.getRequestManagerForView(binding.root)
            // If the image load fails, the shop-none drawable is shown instead.
            val options = RequestOptions()
                .error(R.drawable.ic_shop_none)

            manager?.load(shopIconViewData.imageFluxUrl)
                ?.apply(options)
                ?.into(binding.shopIcon)

            // The listener is set again on every bind, so the lambda holds the data and index of
            // the current position.
            binding.root.setOnClickListener { onItemClick(shopIconViewData, this, index, it) }
        }

        private fun onItemClick(
            shopIconViewData: ShopIconViewData,
            holder: ShopHolder,
            index: Int,
            view: View
        ) {
            // With no shopId, the tap does nothing: the listener is not called and no event is
            // logged.
            val shopId = shopIconViewData.shopId
                ?: return
            holder.listener.onShopClicked(shopId)
            // item をクリックした場合のイベントログ
            ShopBuilder(section = "followingShops")
                .setIndex(index)
                .setShopId(shopIconViewData.shopId)
                .tapEvent()
                .send()
        }
    }

    /**
     * Implemented by the host to handle shop taps, which receive the shop id, and taps on the
     * "more" footer.
     */
    interface ShopActionListener {
        fun onShopClicked(shopId: String)
        fun onMoreClicked()
    }

    companion object {
        private const val VIEW_TYPE_SHOP = 1
        private const val VIEW_TYPE_MORE = 2
    }
}
