/*
 * Registers the price-card preview with the Showkase browser under the default group, so it can be
 * opened there by name.
 */
package app.ui.grid

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val priceCardPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.util.ui.components.griditem_PreviewGridItemWithPriceCard_null_DefaultGroup_PreviewGridItemWithPriceCard_0_null",
    group = "Default Group",
    componentName = "PreviewGridItemWithPriceCard",
    componentKDoc = "",
    component = { PreviewGridItemWithPriceCard() },
    isDefaultStyle = false
)
