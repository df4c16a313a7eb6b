/*
 * Registers one preview entry for the Showkase component browser, listing LogInScreen in its group
 * and drawing it from ContentPreviews.content.
 */
package app.favoritefolder

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val preview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.util.ui.components_PreviewLogInScreen_null_LogInScreen_LogInScreen_0_null",
    group = "LogInScreen",
    componentName = "LogInScreen",
    componentKDoc = "",
    component = ContentPreviews.content,
    isDefaultStyle = false
)
