package app.home.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * ホームセクションタイトルのプレビュー
 */
val PreviewHomeSectionTitle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.home.components_PreviewHomeSectionTitle_null_DefaultGroup_PreviewHomeSectionTitle_0_null",
    group = "Default Group",
    componentName = "PreviewHomeSectionTitle",
    componentKDoc = "",
    component = { PreviewTitleRowPlain() },
    isDefaultStyle = false,
)
