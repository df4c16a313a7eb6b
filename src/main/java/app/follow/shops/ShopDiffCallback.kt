/*
 * Tells DiffUtil that entries are the same item when their ids match, and unchanged only when they
 * are fully equal.
 */
package app.follow.shops

import androidx.recyclerview.widget.DiffUtil

object ShopDiffCallback : DiffUtil.ItemCallback<ShopItemModel>() {

    override fun areContentsTheSame(oldItem: ShopItemModel, newItem: ShopItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ShopItemModel, newItem: ShopItemModel): Boolean {
        return oldItem.id == newItem.id
    }
}
