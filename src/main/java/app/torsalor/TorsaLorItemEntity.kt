/*
 * Holds one item's display data; isFav is the only field that can change after construction.
 */
package app.torsalor

import `in`.thebase.base.models.Item

data class TorsaLorItemEntity(
    val id: Int,
    val itemId: String,
    val itemName: String,
    val price: Int,
    val imageUrl: String,
    val itemStatus: Item.ItemStatus,
    var isFav: Boolean,
)
