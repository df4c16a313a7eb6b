/*
 * Wraps AccountTransferRequestCompletedScreenPreview in a replaceable composable lambda,
 * previewLambda, which the AccountTransferRequestCompletion Showkase entry renders.
 */
package accounttransfer.completed

import androidx.compose.runtime.Composable

object PreviewCompletionComposables {

    object PreviewCompletionContentLambda {

        @Composable
        fun Content() {
            AccountTransferRequestCompletedScreenPreview()
        }

    }

    var previewLambda: @Composable () -> Unit = {
        with(PreviewCompletionContentLambda) {
            Content()
        }
    }
}
