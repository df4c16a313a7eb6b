package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * お気に入りに入れた商品一覧（全件）のレスポンス
 */
data class FavoriteItemsAllResponse(
    @SerializedName("fav_item_list") val list: List<String> = ArrayList()
) : ResponseBase2()
