package beldelor

import androidx.compose.runtime.Composable

object PreviewComposables {
    /**
     * Delegates to PreviewBeldeLorDefault; SuccessPreview passes this as its content.
     */
    val content = @Composable {
        PreviewContent.render()
    }

    private object PreviewContent {
        @Composable
        fun render() {
            PreviewBeldeLorDefault()
        }
    }
}
