package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.RecommendedShop
import com.google.gson.annotations.SerializedName as c_2

/**
 * recommendedShops starts empty, and any caller can reassign it.
 */
class GetRecommendedPopularShopsResponse : ResponseBase2() {
  // region data response
  @c_2("recommended_shops")
  var recommendedShops: List<RecommendedShop> = listOf()
  // endregion
}
