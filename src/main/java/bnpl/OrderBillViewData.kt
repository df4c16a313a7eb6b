package bnpl

/**
 * [orderUniqueKey] 注文伝票キー
 * [shopName] ショップ名
 * [ordered] 注文日時
 * [billAmount] 決済額の文字列
 * [imageUrl] 注文画像のUrl
 */
class OrderBillViewData(
    val orderUniqueKey: String,
    val shopName: String,
    val ordered: String,
    val billAmount: String,
    val imageUrl: String?
)
