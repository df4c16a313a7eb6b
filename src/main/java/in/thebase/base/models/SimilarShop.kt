/*
 * Holds an optional Shop and Item list; both vals start null.
 */
package `in`.thebase.base.models

class SimilarShop {

    val shop: Shop? = null

    val items: List<Item>? = null

}
