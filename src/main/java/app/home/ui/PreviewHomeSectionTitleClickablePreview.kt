package app.home.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * ホームセクションタイトル（クリック可能）のプレビュー
 */
val PreviewHomeSectionTitleClickable: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.home.components_PreviewHomeSectionTitleClickable_null_DefaultGroup_PreviewHomeSectionTitleClickable_0_null",
    group = "Default Group",
    componentName = "PreviewHomeSectionTitleClickable",
    componentKDoc = "",
    component = { PreviewTitleRowAlt() },
    isDefaultStyle = false,
)
