package beldelor

import androidx.compose.runtime.Composable

object FailureComposables {
    /**
     * Delegates to PreviewBeldeLorAlternate; FailurePreview passes this as its content.
     */
    val content = @Composable {
        FailurePreviewContent.render()
    }

    private object FailurePreviewContent {
        @Composable
        fun render() {
            PreviewBeldeLorAlternate()
        }
    }
}
