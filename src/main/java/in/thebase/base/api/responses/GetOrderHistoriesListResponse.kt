/*
 * Holds the order history list from the order_histories key, which is mutable and empty until set.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.order.OrderHistory
import com.google.gson.annotations.SerializedName

class GetOrderHistoriesListResponse : ResponseBase2() {
  // region data response
  @SerializedName("order_histories")
  var orderHistories: List<OrderHistory> = listOf()
  // endregion
}
