package `in`.thebase.base.cart.viewdata.json

import com.jaltavia.cart.models.WebCartError

/**
 * WEBのCart本体でエラーが出たときに送られてくるデータ
 */
internal data class ErrorData(
    val errors: List<WebCartError>?
)
