package app.home.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * おすすめショップグループセクションタイトルのプレビュー
 */
val RecommendedGroupSectionTitlePreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.home.components_PreviewRecommendedGroupSectionTitle_null_HomeScreen_RecommendedGroupSectionTitle_0_null",
    group = "HomeScreen",
    componentName = "RecommendedGroupSectionTitle",
    componentKDoc = "",
    component = { PreviewRecommendedItemCard() },
    isDefaultStyle = false,
)
