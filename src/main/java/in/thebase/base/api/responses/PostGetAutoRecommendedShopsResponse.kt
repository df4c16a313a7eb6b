/*
 * Reply listing recommended shops as ShopAdItems entries from recommended_shops, empty when the
 * key is absent.
 */
package `in`.thebase.base.api.responses

import app.order.ShopAdItems
import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName

class PostGetAutoRecommendedShopsResponse : ResponseBase2() {

    @SerializedName("recommended_shops")
    var recommendedShops: ArrayList<ShopAdItems> = arrayListOf()
}
