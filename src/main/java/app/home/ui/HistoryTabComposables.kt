/*
 * Holds a reassignable composable slot whose default content is PreviewTitleRowPlain.
 */
package app.home.ui

import androidx.compose.runtime.Composable

object HistoryTabComposables {
    var content: @Composable () -> Unit = @Composable { PreviewTitleRowPlain() }
}
