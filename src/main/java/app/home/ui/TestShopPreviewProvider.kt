/*
 * Supplies two RecommendedShopViewData fixtures for Compose previews. They differ only in the
 * fifth, boolean argument, so one parameterised preview renders both states of that flag.
 */
package app.home.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.home2.RecommendedShopViewData

class TestShopPreviewProvider : PreviewParameterProvider<RecommendedShopViewData> {
    /**
     * Arguments are positional in constructor order; only name is passed by label.
     */
    override val values: Sequence<RecommendedShopViewData> = sequenceOf(
        RecommendedShopViewData(
            "1",
            name = "TestShop",
            listOf("", "", "", ""),
            "",
            false,
            "algorithm"
        ),
        RecommendedShopViewData(
            "1",
            name = "TestShop",
            listOf("", "", "", ""),
            "",
            true,
            "algorithm"
        )
    )
}
