package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.models.FollowingShopResponse

/**
 * フォロー中のショップ一覧情報のレスポンス
 */
class FollowingShopListResponse(
    val shops: List<FollowingShopResponse>
) : ResponseBase1()
