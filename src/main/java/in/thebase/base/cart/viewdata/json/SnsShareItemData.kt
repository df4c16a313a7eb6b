package `in`.thebase.base.cart.viewdata.json

import com.squareup.moshi.Json
import com.jaltavia.cart.models.CheckoutLine

/**
 * WEBのCart本体でシェアイベントがあったときに送られてくるデータ
 */
internal data class SnsShareItemData(
    @Json(name = "share_item")
    val shareItem: CheckoutLine
)
