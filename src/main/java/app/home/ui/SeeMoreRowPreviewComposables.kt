/*
 * Holds a reassignable composable slot whose default content is SeeMoreRowPreview.
 */
package app.home.ui

import androidx.compose.runtime.Composable

object SeeMoreRowPreviewComposables {
    var content: @Composable () -> Unit = @Composable { SeeMoreRowPreview() }
}
