package app.feature2

import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import `in`.thebase.base.models.Feature
import io.reactivex.Single
import services.FeatureService

/**
 * Pages of a feature's items as cards; a card's favourite selection is handed on to the attached
 * screen.
 */
class FeatureViewModel(
    private val featureService: FeatureService,
    private val navigator: AppNavigator,
    private val statusManager: SessionHelper,
    private val favManager: ItemFlagStore,
) : FavoriteViewModel2.FavoriteSelectListener {

    private var listener: FavoriteViewModel2.FavoriteSelectListener? = null

    /**
     * One loaded page: the feature as the server returned it and the page's cards.
     */
    class LoadResult(val feature: Feature?, val items: List<ItemCardViewModel>)

    fun loadFeature(featureId: String, page: Int): Single<LoadResult> =
        featureService.getFeatureItems(featureId, page).map {
            LoadResult(it.feature, it.createViewModels(navigator, statusManager, favManager, this))
        }

    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        listener?.onFavoriteSelected(itemId, itemName, itemImageUrl)
    }

    fun attach(listener: FavoriteViewModel2.FavoriteSelectListener) {
        this.listener = listener
    }

    fun detach() {
        listener = null
    }
}
