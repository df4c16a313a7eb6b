/*
 * Wraps AccountTransferRequestCompletedScreenPreview in a replaceable composable lambda,
 * previewLambda, which the Default Group Showkase entry renders.
 */
package accounttransfer.completed

import androidx.compose.runtime.Composable

object DefaultGroupPreviewComposables {

    object DefaultGroupPreviewContentLambda {

        @Composable
        fun Content() {
            AccountTransferRequestCompletedScreenPreview()
        }

    }

    var previewLambda: @Composable () -> Unit = {
        with(DefaultGroupPreviewContentLambda) {
            Content()
        }
    }
}
