/*
 * Shows a two-button confirmation dialog inside AppTheme, with its title, message and button
 * labels taken from string resources. RateDialog only resolves those strings and forwards its
 * three callbacks to ConfirmDialog. ConfirmDialog draws an AlertDialog holding a Surface with an
 * optional title, the message, and a right-aligned row of dismiss and confirm buttons. None of the
 * callbacks hides the dialog, so the caller must stop composing it to close it.
 */
package app.checkout

import `in`.thebase.base.cart.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme

/**
 * Each callback defaults to a no-op, so a caller can leave out any of them.
 */
@Composable
fun RateDialog(
    onDismissRequest: () -> Unit = {},
    onClickConfirmButtonListener: () -> Unit = {},
    onClickDismissButtonListener: () -> Unit = {}
) {
    AppTheme {
        ConfirmDialog(
            title = stringResource(R.string.rate_title),
            message = stringResource(R.string.rate_message),
            confirmText = stringResource(R.string.rate_confirm),
            dismissText = stringResource(R.string.rate_dismiss),
            onClickConfirmButtonListener = { onClickConfirmButtonListener() },
            onClickDismissButtonListener = { onClickDismissButtonListener() },
            onDismissRequest = { onDismissRequest() },
        )
    }
}

/**
 * Uses the AlertDialog overload that takes free-form content, which Material3 marks as
 * experimental, so the whole layout is built by hand below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConfirmDialog(
    title: String?,
    message: String,
    confirmText: String,
    dismissText: String,
    onClickConfirmButtonListener: () -> Unit,
    onClickDismissButtonListener: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This fires on a back press or a tap outside the dialog, and only calls the callback.
    AlertDialog(onDismissRequest = { onDismissRequest() }) {
        Surface(
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            shape = AlertDialogDefaults.shape,
            tonalElevation = 0.dp,
        ) {
            // Bottom padding is smaller than top padding because the text buttons add their own
            // inner padding.
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 12.dp)
            ) {

                // With a null title, both the title text and its 16dp spacer are left out, so the
                // message starts right at the top padding.
                if (title != null) {
                    Text(title, fontSize = 24.sp)
                    Spacer(Modifier.height(16.dp))
                }

                Text(message, fontSize = 14.sp)
                Spacer(Modifier.height(24.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Arrangement.End pushes both buttons to the right edge, with dismiss first
                    // and the bold confirm button rightmost.
                    TextButton(onClick = { onClickDismissButtonListener() }) {
                        Text(dismissText)
                    }
                    TextButton(onClick = { onClickConfirmButtonListener() }) {
                        Text(confirmText, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}
