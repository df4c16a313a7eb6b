/*
 * Registers the favourite-card preview with the Showkase browser under the default group, so it
 * can be opened there by name.
 */
package app.ui.grid

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val favCardPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.util.ui.components.griditem_PreviewGridItemWithFavCard_null_DefaultGroup_PreviewGridItemWithFavCard_0_null",
    group = "Default Group",
    componentName = "PreviewGridItemWithFavCard",
    componentKDoc = "",
    component = { PreviewGridItemWithFavCard() },
    isDefaultStyle = false
)
