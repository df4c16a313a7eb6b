/*
 * Wraps the sampleReviewList composable as a lambda that is created once and shared.
 */
package app.review.unreviewed

import androidx.compose.runtime.Composable
import `in`.thebase.base.review.sampleReviewList

internal object ReviewDialogPreviewComposables {
    val dialogPreviewContent: @Composable () -> Unit = {
        sampleReviewList()
    }
}
