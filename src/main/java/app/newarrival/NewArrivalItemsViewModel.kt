/*
 * Fetches new-arrival pages and keeps the empty-state flag in step with them. Each fetch first
 * records the shop in the no-item view model, then maps every response through a counter. The
 * counter accumulates across all fetches for this object's lifetime.
 */
package app.newarrival

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.client.NewArrivalRepository
import `in`.thebase.base.api.responses.PostGetNewArrivalItemsResponse
import io.reactivex.Single

class NewArrivalItemsViewModel(
  private val noItemViewModel: NoItemViewModel,
  private val newArrivalItemsRepository: NewArrivalRepository
) : BaseObservable() {

  @JvmField
  val noItemsVisible = ObservableBoolean(false)
  @JvmField
  val loading = ObservableBoolean(false)

  fun onCleared() {}

  /**
   * Total items seen over every fetch so far.
   */
  private var itemCount = 0

  private fun accumulateItemCount(response: PostGetNewArrivalItemsResponse): PostGetNewArrivalItemsResponse {
    // The empty state shows only if no earlier page had items. For example, page 1 with 20 items
    // then an empty page 2 keeps it hidden, and the count stays 20.
    if (response.items.isNullOrEmpty()) {
      if (itemCount == 0) {
        noItemsVisible.set(true)
      }
    } else {
      noItemsVisible.set(false)
      itemCount += response.items?.size ?: 0
    }
    return response
  }

  fun fetchNewArrivals(
    shopId: String,
    time: Long,
    page: Int
  ): Single<PostGetNewArrivalItemsResponse> {
    // This is set before the request, so the empty-state button opens the shop being loaded.
    noItemViewModel.setSelectedShopId(shopId = shopId)
    return newArrivalItemsRepository.getNewArrivalItems(shopId, time, page)
      .map { res -> accumulateItemCount(res) }
  }

  fun getNoItemViewModel() = noItemViewModel
}
