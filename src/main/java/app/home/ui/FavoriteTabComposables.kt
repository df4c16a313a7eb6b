/*
 * Holds a reassignable composable slot whose default content is PreviewTitleRowAlt.
 */
package app.home.ui

import androidx.compose.runtime.Composable

object FavoriteTabComposables {
    var content: @Composable () -> Unit = @Composable { PreviewTitleRowAlt() }
}
