/*
 * Declares one members-injection entry point per fragment or dialog class.
 * ActivityInjector.createFragmentComponent returns it for a FragmentModule, so an implementation
 * can supply values taken from that fragment, such as its Context. Each method accepts exactly one
 * concrete type, so a caller must pick the method by the parameter type, not by the method name.
 * Two pairs of classes share a simple name, so the imports alias one of each:
 * app.item.ShopItemsFragment becomes ItemPayShipFragment, and search.result.SearchResultFragment
 * becomes SearchResultListFragment.
 */
package app.di2

import app.config.AgeVerificationDialog
import app.config.FavoriteFolderFragment
import app.config.FavoriteFolderListFragment
import app.dialogs.LoginDialogFragment
import app.dialogs.MaintenanceDialogFragment
import app.dialogs.VariationOptionDialog
import app.favoritefolder2.FavoriteFolderDeleteDialogFragment
import app.favoritefolder2.FavoriteFolderSelectDialogFragment
import app.feature2.FeatureDetailFragment
import app.feature2.FeatureFragment
import app.inject.members.WebResultFragment
import app.orderhistory.detail.OrderHistoryDetailFragment
import app.review.ShopReviewResultFragment
import app.search.result.SearchResultFragment
import action.TorsaLorListFragment
import favorite3.FavoriteFragment
import history2.ItemHistoryFragment
import `in`.thebase.base.contents.coupon.CouponListFragment
import `in`.thebase.base.contents.inquiry.InquiryFragment
import `in`.thebase.base.contents.item3.ItemImagesFragment
import `in`.thebase.base.contents.item3.ItemInfoFragment
import `in`.thebase.base.contents.item3.ItemReportFragment
import `in`.thebase.base.contents.item3.ItemReportHelpSheet
import `in`.thebase.base.contents.message.ImageSourceDialogFragment
import `in`.thebase.base.contents.news_item.NewItemsListFragment
import `in`.thebase.base.contents.order.list.OrderHistoryFragment
import `in`.thebase.base.contents.recommended_item.RecommendedItemListFragment
import `in`.thebase.base.contents.recommended_shop.RecommendedShopListFragment
import `in`.thebase.base.contents.search.autocomplete.SearchAutocompleteFragment
import `in`.thebase.base.contents.search.filtering.FilteringMallCategoryFragment
import `in`.thebase.base.contents.search.filtering.FilteringSortFragment
import `in`.thebase.base.contents.search.filtering.FilteringStockFragment
import `in`.thebase.base.contents.search.filtering.SearchFilteringFragment
import `in`.thebase.base.contents.settings.AccountSettingsFragment
import `in`.thebase.base.contents.settings.AppAboutFragment
import `in`.thebase.base.contents.settings.TermsFragment
import `in`.thebase.base.contents.settings.help_inquiry.HelpInquiryFragment
import `in`.thebase.base.contents.settings.push_settings.PushSettingsFragment
import `in`.thebase.base.contents.shop.privacy_policy.PrivacyPolicyFragment
import `in`.thebase.base.contents.shop.tokusho.TokushoFragment
import `in`.thebase.base.contents.shop_push.IxveNorFragment
import `in`.thebase.base.debug.DApiEnvFragment
import `in`.thebase.base.debug.DSharedPreferencesFragment
import `in`.thebase.base.debug.NotificationTestFragment
import `in`.thebase.base.debug.StatusFragment
import `in`.thebase.base.view.fragment.WebFragment
import app.item.ShopItemsFragment as ItemPayShipFragment
import search.result.SearchResultFragment as SearchResultListFragment
import shop3.ShopDetailFragment
import shop3.ShopItemsFragment
import shop3.ShopReportFragment

interface FragmentInjector {
    /**
     * The favorite-folder classes come from two packages: the delete and select dialogs from
     * app.favoritefolder2, and the folder and folder-list fragments from app.config.
     */
    fun injectFavoriteFolderDeleteDialogFragment(fragment: FavoriteFolderDeleteDialogFragment)
    fun injectFeatureFragment(fragment: FeatureFragment)
    fun injectShopReviewResultFragment(fragment: ShopReviewResultFragment)
    fun injectFavoriteFolderSelectDialogFragment(fragment: FavoriteFolderSelectDialogFragment)
    fun injectWebResultFragment(fragment: WebResultFragment)
    fun injectFavoriteFolderFragment(fragment: FavoriteFolderFragment)
    /**
     * Takes app.search.result.SearchResultFragment; the class with the same simple name in
     * search.result goes through injectSearchResultListFragment instead.
     */
    fun injectSearchResultFragment(fragment: SearchResultFragment)
    fun injectFavoriteFolderListFragment(fragment: FavoriteFolderListFragment)
    fun injectWebFragment(fragment: WebFragment)
    fun injectFavoriteFragment(fragment: FavoriteFragment)
    fun injectSearchResultListFragment(fragment: SearchResultListFragment)
    fun injectItemHistoryFragment(fragment: ItemHistoryFragment)
    fun injectShopReportFragment(fragment: ShopReportFragment)
    fun injectOrderHistoryDetailFragment(fragment: OrderHistoryDetailFragment)
    fun injectItemInfoFragment(fragment: ItemInfoFragment)
    fun injectTorsaLorListFragment(fragment: TorsaLorListFragment)
    /**
     * The parameter is the ItemPayShipFragment alias of app.item.ShopItemsFragment, not the shop3
     * ShopItemsFragment that injectShopCategoryFragment takes.
     */
    fun injectItemBelreNixFragment(itemBelreNixFragment: ItemPayShipFragment)
    fun injectShopDetailFragment(fragment: ShopDetailFragment)
    fun injectFeatureDetailFragment(fragment: FeatureDetailFragment)

    /**
     * These four entry points serve the classes imported from the debug package.
     */
    fun injectDSharedPreferencesFragment(fragment: DSharedPreferencesFragment)
    fun injectNotificationTestFragment(fragment: NotificationTestFragment)
    fun injectDApiEnvFragment(fragment: DApiEnvFragment)
    fun injectStatusFragment(fragment: StatusFragment)

    /**
     * Of these dialog entry points, AgeVerificationDialog comes from app.config, while
     * VariationOptionDialog and LoginDialogFragment come from app.dialogs.
     */
    fun injectVariationOptionDialog(dialog: VariationOptionDialog)
    fun injectLoginDialogFragment(dialog: LoginDialogFragment)
    fun injectAgeVerificationDialog(dialog: AgeVerificationDialog)

    /**
     * Several names from here on differ from their parameter types: this one takes
     * OrderHistoryFragment, injectSettingsFragment takes AppAboutFragment, injectItem3Fragment
     * takes ItemImagesFragment and injectSettingsDetailFragment takes AccountSettingsFragment.
     */
    fun injectOrderListFragment(fragment: OrderHistoryFragment)
    fun injectSettingsFragment(fragment: AppAboutFragment)
    fun injectItem3Fragment(fragment: ItemImagesFragment)
    fun injectSettingsDetailFragment(settingsFragment: AccountSettingsFragment)
    fun injectPrivacyPolicyFragment(fragment: PrivacyPolicyFragment)
    /**
     * Takes ImageSourceDialogFragment from the message package.
     */
    fun injectSelectImageSourceDialog(selectImageSourceDialogFragment: ImageSourceDialogFragment)
    fun injectNewsItemFragment(fragment: NewItemsListFragment)
    fun injectRecommendedShopFragment(fragment: RecommendedShopListFragment)
    fun injectRecommendedItemFragment(fragment: RecommendedItemListFragment)
    /**
     * The three filtering fragments and SearchFilteringFragment all come from search.filtering,
     * and each needs its own call.
     */
    fun injectFilteringSortFragment(fragment: FilteringSortFragment)
    fun injectFilteringMallCategoryFragment(fragment: FilteringMallCategoryFragment)
    fun injectFilteringStockFragment(fragment: FilteringStockFragment)
    fun injectSearchFilteringFragment(fragment: SearchFilteringFragment)
    /**
     * Takes CouponListFragment from the coupon package.
     */
    fun injectCouponFragment(fragment: CouponListFragment)

    fun injectItemReportFragment(fragment: ItemReportFragment)
    fun injectInquiryFragment(fragment: InquiryFragment)
    fun injectTokushoFragment(tokushoFragment: TokushoFragment)
    /**
     * Takes SearchAutocompleteFragment from search.autocomplete; its activity goes through
     * ActivityInjector.injectSearchAutocompleteActivity.
     */
    fun injectAutocompleteFragment(fragment: SearchAutocompleteFragment)
    fun injectTermsFragment(termsFragment: TermsFragment)
    fun injectIxveNorFragment(fragment: IxveNorFragment)
    fun injectHelpInquiryFragment(fragment: HelpInquiryFragment)
    /**
     * Takes ItemReportHelpSheet from item3, the same package as ItemReportFragment.
     */
    fun injectMembershipDialog(membershipDialogFragment: ItemReportHelpSheet)
    /**
     * Takes shop3.ShopItemsFragment, the unaliased one of the two ShopItemsFragment imports.
     */
    fun injectShopCategoryFragment(shopCategoryFragment: ShopItemsFragment)
    /**
     * Takes MaintenanceDialogFragment from app.dialogs.
     */
    fun injectMaintenanceDialog(maintenanceDialogFragment: MaintenanceDialogFragment)
    fun injectPushSettingsFragment(fragment: PushSettingsFragment)
}
