package app.favoritefolder

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * RetryErrorScreen のプレビュー登録情報
 */
val previewInfo = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.util.ui.components_Preview_null_RetryErrorScreen_RetryErrorScreen_0_null",
    group = "RetryErrorScreen",
    componentName = "RetryErrorScreen",
    componentKDoc = "",
    component = RetryErrorPreviews.content,
    isDefaultStyle = false
)
