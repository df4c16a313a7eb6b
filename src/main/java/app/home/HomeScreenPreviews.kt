package app.home

import app.home2.HomeViewData
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * Built once, in provider order; the index suffix keeps every preview id distinct.
 */
val previews: List<c_2> = HomePreviewProvider()
    .items()
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam -> buildPreview(index, previewParam) }
    .toList()

// One preview entry per provided parameter, keyed by its index
private fun buildPreview(index: Int, previewParam: HomeViewData): c_2 {
    // Content lambda defers rendering until the preview is shown.
    return c_2(
        "in.thebase.base.home_PreviewContent_null_HomeScreen_Content_0_null_$index",
        "HomeScreen",
        "Content",
        "",
        { HomeScreenPreview(previewParam) },
        null,
        false,
    )
}
