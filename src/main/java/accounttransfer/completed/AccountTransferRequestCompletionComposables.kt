/*
 * Provides the composable content for the account transfer completion screen's back button label
 * and title. Each piece sits in a nested object's Content function and is exposed as a mutable
 * lambda property that calls it, so callers can render the lambda or swap it out.
 */
package accounttransfer.completed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favoritefolder.ScreenTitle
import `in`.thebase.base.bnpl.R

object AccountTransferRequestCompletionComposables {

    object BackButtonContentLambda {

        @Composable
        fun RowScope.Content() {
            // White, bold, 16sp text with 6dp padding on every side. Being a RowScope extension,
            // it can only be called inside a row scope such as a button's content slot.
            Text(
                text = stringResource(R.string.account_transfer_request_completed_text_back_to_change_payment),
                modifier = Modifier.padding(6.dp),
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }

    object CompletionContentLambda {

        @Composable
        fun Content() {
            ScreenTitle(R.string.account_transfer_request_completed_text_application_for_account_transfer)
        }

    }

    var backButtonLambda: @Composable RowScope.() -> Unit = {
        with(BackButtonContentLambda) {
            Content()
        }
    }

    var completionLambda: @Composable () -> Unit = {
        with(CompletionContentLambda) {
            Content()
        }
    }
}
