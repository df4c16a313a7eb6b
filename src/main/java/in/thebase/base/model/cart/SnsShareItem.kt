/*
 * Holds an item's name and id for sharing, with an optional Twitter id.
 */
package `in`.thebase.base.model.cart

class SnsShareItem(
    val itemName: String,
    val itemId: Long,
    val twitterId: String? = null
)
