/*
 * Shows a modal error message with a single ok button, and both dismissing the dialog and pressing
 * ok call the same listener. The dialog keeps no visibility state of its own, so the caller must
 * stop calling this composable when the listener fires, or the dialog stays on screen.
 */
package app.favoritefolder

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
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because this AlertDialog overload, which takes free-form content, is
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showErrorDialog(
  onCloseErrorDialogListener: () -> Unit,
    message: String
) {
    // This overload has no title or button slots, so the Surface below supplies the dialog's shape
    // and the Column lays out the text and button itself.
    AlertDialog(
        onDismissRequest = {
            onCloseErrorDialogListener()
        }) {
        Surface(
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            shape = AlertDialogDefaults.shape,
            tonalElevation = 0.dp,
        ) {
            Column(modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 12.dp)) {
                Text(text = message)
                Spacer(modifier = Modifier.height(24.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // This uses the same callback as onDismissRequest, so pressing ok and
                    // dismissing the dialog behave the same.
                    TextButton(onClick = {
                        onCloseErrorDialogListener()
                    }) {
                        Text(text ="ok")
                    }
                }
            }
        }
    }
}
