/*
 * Wraps the errorStatePreview composable as a lambda that is created once and shared.
 */
package app.review.unreviewed

import androidx.compose.runtime.Composable
import `in`.thebase.base.review.errorStatePreview

internal object ReviewSheetPreviewComposables {
    val sheetPreviewContent: @Composable () -> Unit = {
        errorStatePreview()
    }
}
