/*
 * Supplies ten fixed HomeViewData samples for Compose previews, so a preview that uses this
 * provider renders once per sample. Each sample starts from a full home screen and changes only
 * one or two parts. Those parts are the number of shops and links (one, two or three), an empty
 * shop list, an empty link list or both, or a null feature list, feature toggle list, favourite
 * item list or item list. Two samples also set isRecommendedShopEnabled to false, so the screen
 * can be checked with that flag off.
 */
package app.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import fn.FavCardItemData
import app.home2.HomeViewData

/**
 * Compose tooling reads values and builds one preview per element, so adding or removing a
 * HomeViewData below changes how many previews are rendered.
 */
class HomePreviewProvider : PreviewParameterProvider<HomeViewData> {
    /**
     * Every sample is built once, when the provider is created, because sequenceOf receives values
     * that are already constructed. Each favourite item is wrapped in FavCardItemData with false
     * as its first argument, so every sample shares that value.
     */
    private val previewValues = sequenceOf(
        HomeViewData(
            shopList = HomeDemoData.getOneShopList(),
            featureList = HomeDemoData.getFeatureList(),
            itemList = HomeDemoData.getShopItemList(),
            linkList = HomeDemoData.getOneLinkList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getTwoShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getTwoLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = emptyList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = emptyList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = emptyList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = emptyList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = null,
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = null,
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = false
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = HomeDemoData.getShopItemList(),
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = null,
            isRecommendedShopEnabled = true
        ),
        HomeViewData(
            shopList = HomeDemoData.getThreeShopList(),
            featureList = HomeDemoData.getFeatureList(),
            linkList = HomeDemoData.getThreeLinkList(),
            itemList = null,
            featureToggleList = HomeDemoData.getFeatureToggleList(),
            favItemList = HomeDemoData.getItemList().map { FavCardItemData(false, it) },
            isRecommendedShopEnabled = false
        )
    )

    /**
     * Returns the same sequence object on each read instead of rebuilding the samples, so the
     * order written above is the preview order.
     */
    override val values: Sequence<HomeViewData>
        get() = previewValues
}
