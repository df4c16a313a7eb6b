/*
 * Parcelable data holder for one item's id, sales status, stock, availability and image URL host
 * and path. Name, prices, discount rate and algorithm are optional and default to null.
 */
package `in`.thebase.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DuplicateItem(
    val id: Long,
    val salesStatus: ItemSalesStatus,
    val stock: Int,
    val isAvailable: Boolean,
    val imageFluxUrlsHost: String,
    val imageFluxUrlsPath: String,
    val name: String? = null,
    val price: Int? = null,
    val properPrice: Int? = null,
    val discountRate: Int? = null,
    val algorithm: String? = null
) : Parcelable {

    /**
     * Each constant carries its string form in value; this enum defines no lookup from a string
     * back to a constant.
     */
    enum class ItemSalesStatus(val value: String) {
        BEFORE_SALES("before_sales"),
        ON_SALES("on_sales"),
        AFTER_SALES("after_sales"),
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
