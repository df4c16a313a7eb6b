/*
 * Declares per-activity injection entry points, each taking one concrete activity class. An
 * ActivityComponent hands it out through createActivityInjector for an ActivityHolder that wraps
 * the current AppCompatActivity. It also creates the FragmentInjector, so fragment injection is
 * reached through the chain ActivityComponent, then ActivityInjector, then FragmentInjector.
 */
package app.di2

import `in`.thebase.base.contents.feature.FeatureActivity
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.item3.SafetyActivity
import `in`.thebase.base.contents.item3.ShippingWebViewActivity
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.message.MessageActivity
import `in`.thebase.base.contents.message.MessageRoomListActivity
import `in`.thebase.base.contents.message.UrlImagePreviewActivity
import `in`.thebase.base.contents.search.autocomplete.SearchAutocompleteActivity
import `in`.thebase.base.contents.search.result.SearchResultActivity
import `in`.thebase.base.contents.shop2.ShopCategoryActivity
import `in`.thebase.base.contents.shop_push.IxveNorActivity
import `in`.thebase.base.contents.shop_review.ShopReviewResultActivity
import `in`.thebase.base.review.PostReviewActivity
import `in`.thebase.base.review.UnreviewedItemsActivity
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.ui.activity.FavoriteFolderItemActivity

interface ActivityInjector {

    fun injectMessageRoomListActivity(messageRoomListActivity: MessageRoomListActivity)
    fun injectSafetyActivity(safetyActivity: SafetyActivity)
    fun injectShippingWebViewActivity(shippingWebViewActivity: ShippingWebViewActivity)
    fun injectFavoriteFolderItemActivity(favoriteFolderItemActivity: FavoriteFolderItemActivity)
    /**
     * Takes IxveNorActivity from the shop_push package, which pairs with injectIxveNorFragment in
     * FragmentInjector.
     */
    fun injectIxveNorActivity(ixveNorActivity: IxveNorActivity)
    fun injectSearchResultActivity(searchResultActivity: SearchResultActivity)
    fun injectUrlImagePreviewActivity(urlImagePreviewActivity: UrlImagePreviewActivity)
    fun injectMessageActivity(messageActivity: MessageActivity)
    fun injectShopReviewResultActivity(shopReviewResultActivity: ShopReviewResultActivity)
    fun injectShopCategoryActivity(shopCategoryActivity: ShopCategoryActivity)
    fun injectSearchAutocompleteActivity(searchAutocompleteActivity: SearchAutocompleteActivity)
    /**
     * Unlike the inject methods, this one returns a child injector; the FragmentModule passed in
     * wraps one Fragment, whose Context and StringResources it supplies.
     */
    fun createFragmentComponent(module: FragmentModule): FragmentInjector
    fun injectMainActivity(mainActivity: MainActivity)
    fun injectFeatureActivity(featureActivity: FeatureActivity)
    fun injectBaseActivity(baseActivity: BaseActivity)
    /**
     * Takes ItemInfoActivity3, although the method name has no numeric suffix.
     */
    fun injectItemInfoActivity(itemInfoActivity: ItemInfoActivity3)
    fun injectPostReviewActivity(postReviewActivity: PostReviewActivity)
    fun injectUnreviewedItemsActivity(unreviewedItemsActivity: UnreviewedItemsActivity)
}
