package `in`.thebase.base.cart.viewdata.json

/**
 * 引き継ぎコードをWebViewに伝える用のモデル
 *
 * @param key 引き継ぎコード
 */
internal data class AppUserInheritCodeData(
    val key: String?
)
