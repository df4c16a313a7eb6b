/*
 * Holds recommended shops from the recommended_shops key, in a mutable list that starts empty.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.RecommendedShop
import com.google.gson.annotations.SerializedName

class GetRecommendedPopularShopsResponse : ResponseBase2() {
  // region data response
  @SerializedName("recommended_shops")
  var recommendedShops: List<RecommendedShop> = listOf()
  // endregion
}
