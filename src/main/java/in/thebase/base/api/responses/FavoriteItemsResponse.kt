package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item

/**
 * お気に入り商品一覧のレスポンス
 */
class FavoriteItemsResponse(
    // 商品リスト
    val items: List<Item>?) : ResponseBase2()
