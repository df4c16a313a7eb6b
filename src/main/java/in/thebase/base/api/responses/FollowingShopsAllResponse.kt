package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * フォロー済みのshopId一覧
 */
data class FollowingShopsAllResponse(
    @SerializedName("following_shop_id_list") val list: List<String> = ArrayList()
) : ResponseBase2()
