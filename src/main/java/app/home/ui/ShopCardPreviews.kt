/*
 * Builds one Showkase preview entry for each sample RecommendedShopViewData from
 * TestShopPreviewProvider, and each entry renders ShopItemContent. The sample's position is
 * appended to the component key so the keys stay distinct; for example, the third sample's key
 * ends in _2.
 */
package app.home.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import app.home2.RecommendedShopViewData

val previews: List<ShowkaseBrowserComponent> =
    TestShopPreviewProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { index, it ->
            createPreview(index, it)
        }
        .toList()

private fun createPreview(index: Int, previewParam: RecommendedShopViewData) =
    ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.home.components_PreviewHomeShopCard_null_HomeScreen_ShopCard_0_null_$index",
        group = "HomeScreen",
        componentName = "ShopCard",
        componentKDoc = "",
        component = { ShopItemContent(previewParam) },
        isDefaultStyle = false,
    )
