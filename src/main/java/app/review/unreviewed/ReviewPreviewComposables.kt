/*
 * Wraps the alreadyReviewedPreview composable as a lambda that is created once and shared.
 */
package app.review.unreviewed

import androidx.compose.runtime.Composable
import `in`.thebase.base.review.alreadyReviewedPreview

internal object ReviewPreviewComposables {
    val previewContent: @Composable () -> Unit = {
        alreadyReviewedPreview()
    }
}
