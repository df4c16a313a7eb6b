/*
 * Builds one Showkase browser component per SampleItemProvider entry, each rendering
 * PreviewHomeItemCard with that entry, and exposes them as gridItemCardPreviews. The list is built
 * once, when the top-level property is initialized, and the getter returns that same list.
 */
package `in`.thebase.base.util.ui.components.griditem

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import model.FavoriteEntry

/**
 * Showkaseに渡すプレビューのリスト
 */
val gridItemCardPreviews: List<ShowkaseBrowserComponent>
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
    val name = "PreviewHomeItemCard"
    // The index i is appended to the key so the five sample entries get distinct keys, ending
    // _null_0 through _null_4.
    return ShowkaseBrowserComponent(
        componentKey = "in.thebase.base.util.ui.components.griditem_${name}_null_Util_GridItemCard_0_null_$i",
        group = "Util",
        componentName = "GridItemCard",
        componentKDoc = "",
        isDefaultStyle = false,
        component = {
            PreviewHomeItemCard(previewParam = previewParam)
        },
    )
}
