/*
 * Binds paged ShopItemModel entries to card views: each holder loads the image through Glide, sets
 * the data-binding item, and routes taps to the ItemListener along with an analytics event. A
 * favorite tap flips the model's isFav in place, so observers of that property see the change
 * without a new page.
 */
package app.follow.shops

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import app.databinding.SimpleItemCardBinding
import app.glide.util.GlideHelper

/**
 * ShopItemModelを商品カードとして表示するリストアダプター.
 */
class ShopItemAdapter(
  private val listener: ItemListener,
  diffCallback: DiffUtil.ItemCallback<ShopItemModel>): PagingDataAdapter<ShopItemModel, ShopItemAdapter.ItemViewHolder>(
  diffCallback
) {
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val item = getItem(position)
    // getItem can return null, for example for a placeholder, and bind then returns without
    // touching the views.
    holder.bind(item, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val binding = SimpleItemCardBinding.inflate(LayoutInflater.from(parent.context))
    return ItemViewHolder(binding, listener)
  }

  interface ItemListener {
    fun onItemClicked(itemId: String)
    fun onFavoriteToggled(itemId: String, doFav: Boolean)
  }

  class ItemViewHolder(
    private val binding: SimpleItemCardBinding,
    private val listener: ItemListener,
  ) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(item: ShopItemModel, index: Int) {
      listener.onItemClicked(item.itemId)
      ItemListEvent("items").setIndex(index).setItemId(item.itemId).tapEvent().send()
    }

    private fun onFavoriteClick(item: ShopItemModel, index: Int) {
      // The listener gets the new state before the model changes; isFav false sends doFav true,
      // then the model becomes true and the event reports true.
      val fav = !item.isFav
      listener.onFavoriteToggled(item.itemId, fav)
      item.isFav = !item.isFav
      FavoriteEvent("items").setIndex(index).setItemId(item.itemId).setToFav(item.isFav).tapEvent()
        .send()
    }

    fun bind(data: ShopItemModel?, index: Int) {
      if (data == null) return
      val glide = GlideHelper.getRequestManagerForView(binding.root)
      glide?.load(data.imageUrl)?.into(binding.itemImage)
      binding.setItem(data)

      binding.root.setOnClickListener {
        onItemClick(data, index)
      }
      binding.favoriteIcon.setOnClickListener {
        onFavoriteClick(data, index)
      }
      // Applies the new item at once, so a recycled view does not briefly show the previous item.
      binding.executePendingBindings()
    }
  }
}
