/*
 * Builds item card view models for a recommendation list. loadRecommendations fetches
 * recommendations on the IO dispatcher as an Rx Single. It then puts the caller's duplicate items
 * first and appends the recommended items whose ids are not among them. Each card gets this object
 * as its favorite listener, and it passes selections on to the listener set by setListener.
 */
package app.recommend

import com.jaltavia.api.models.RecommendItems200Response
import app.annotation.Injectable
import app.couponlist.FavoriteViewModel2.FavoriteSelectListener
import app.couponlist.ItemCardViewModel
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import base.recommend.RecommendRepository
import `in`.thebase.base.model.DuplicateItem
import `in`.thebase.base.models.Item
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

class RecItemsViewModel(
    private val navigator: AppNavigator,
    private val baseStatusManager: SessionHelper,
    private val favManager: ItemFlagStore,
    private val recommendRepository: RecommendRepository,
) : FavoriteSelectListener {

    /**
     * Stays null until setListener is called and after clearListener, so favorite selections are
     * dropped during those periods.
     */
    private var listener: FavoriteSelectListener? = null

    /**
     * 重複・レコメンドを統合してviewModelを作る
     * 重複を優先、余ったregularItemsは後ろに追加
     */
    private fun mergeRecommendations(
        duplicateItems: List<DuplicateItem>,
        res: RecommendItems200Response,
    ): List<ItemCardViewModel> {
        // Example: duplicates with ids [3, 5] and recommended items with ids [5, 7] produce cards
        // 3, 5, 7, and the recommended 5 is dropped.
        val existingIds = duplicateItems.map { it.id }
        val regularItems = res.recommendedItemGroup.recommendedItems
            .filter { it.id !in existingIds }

        // Duplicates keep their given order, and the remaining recommended items follow in
        // response order.
        val models = duplicateItems.map { ItemMapper.duplicateToItem(it) } +
            regularItems.map { ItemMapper.recommendedToItem(it) }

        return models.toViewModels()
    }

    @Injectable
    fun fetchRecommendItems(
        itemCategory: String,
        itemIds: List<Long>,
    ): Single<RecommendItems200Response> = rxSingle(Dispatchers.IO) {
        // rxSingle runs the suspending repository call, and a thrown exception reaches subscribers
        // as the Single's error.
        recommendRepository.getRecommendItems(itemCategory, itemIds)
    }

    fun loadRecommendations(
        itemCategory: String,
        itemIds: List<Long>,
        duplicateItems: List<DuplicateItem>,
    ): Single<List<ItemCardViewModel>> {
        // Nothing is requested until the caller subscribes. If the fetch fails, the merge step is
        // skipped.
        return fetchRecommendItems(itemCategory, itemIds)
            .map { res -> mergeRecommendations(duplicateItems, res) }
    }

    /** Item → ItemCardViewModel に変換する拡張関数 */
    private fun List<Item>.toViewModels() =
        map { ItemCardViewModel(navigator, baseStatusManager, favManager, this@RecItemsViewModel, it) }

    /**
     * Each card created by toViewModels reports here, and the call is passed on to the current
     * listener.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        listener?.onFavoriteSelected(itemId, itemName, itemImageUrl)
    }

    fun setListener(listener: FavoriteSelectListener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }
}
