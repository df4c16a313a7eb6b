/*
 * Builds the price-card variant of the grid previews: each SampleItemProvider entry renders
 * PreviewHomeItemCardWithPrice, and the list is exposed as gridItemCardWithPricePreviews. Its
 * items and createPreview are private to this file, so they do not clash with the same names in
 * the plain card provider.
 */
package `in`.thebase.base.util.ui.components.griditem

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import model.FavoriteEntry

/**
 * Showkaseに渡すプレビューのリスト
 */
val gridItemCardWithPricePreviews: List<ShowkaseBrowserComponent>
    get() = items

/**
 * プレビューするすべてのviewのリスト
 */
private val items: List<ShowkaseBrowserComponent> = SampleItemProvider().values.iterator().asSequence().mapIndexed {
        i,
        previewParam,
    ->
    createPreview(i, previewParam)
}.toList()

/**
 * preview一つに対応するShowkaseBrowserComponent
 */
private fun createPreview(
    i: Int,
    previewParam: FavoriteEntry,
): ShowkaseBrowserComponent {
    val name = "PreviewHomeItemCardWithPrice"
    // Keys end with the entry index i, keeping each component distinct.
    return ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.util.ui.components.griditem_${name}_null_Util_GridItemCardWithPrice_0_null_$i",
        group = "Util",
        componentName = "GridItemCardWithPrice",
        componentKDoc = "",
        isDefaultStyle = false,
        component = {
            PreviewHomeItemCardWithPrice(previewParam = previewParam)
        },
    )
}
