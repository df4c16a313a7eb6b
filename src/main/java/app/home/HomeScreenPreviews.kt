/*
 * Builds the Showkase preview list by turning each HomeViewData from HomePreviewProvider into a
 * browser component numbered by its position.
 */
package app.home

import app.home2.HomeViewData
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val previews: List<ShowkaseBrowserComponent> = HomePreviewProvider()
    .items()
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam -> buildPreview(index, previewParam) }
    .toList()

// One preview entry per provided parameter, keyed by its index
private fun buildPreview(index: Int, previewParam: HomeViewData): ShowkaseBrowserComponent {
    // The index suffix keeps each key distinct; for example, the third parameter's key ends in _2.
    return ShowkaseBrowserComponent(
        "in.thebase.base.home_PreviewContent_null_HomeScreen_Content_0_null_$index",
        "HomeScreen",
        "Content",
        "",
        { HomeScreenPreview(previewParam) },
        null,
        false,
    )
}
