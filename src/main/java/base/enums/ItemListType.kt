/*
 * Item list kinds, each paired with its lowercase string key in type.
 */
package base.enums

enum class ItemListType(val type :String) {
    RECENT_ITEMS("recent_items"),
    FAVORITE("favorite")
}
