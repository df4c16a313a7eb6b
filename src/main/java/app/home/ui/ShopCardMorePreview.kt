package app.home.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * ショップカード（もっと見るカード）のプレビュー
 */
val ShopCardMorePreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.home.components_PreviewHomeShopCardMore_null_HomeScreen_ShopCardMore_0_null",
    group = "HomeScreen",
    componentName = "ShopCardMore",
    componentKDoc = "",
    component = { SeeMoreRowPreview() },
    isDefaultStyle = false,
)
