/*
 * Shows a full-screen age-entry dialog with one numeric field, an error line, two notice texts and
 * a send button pinned to the bottom. Typing writes at most three characters into
 * viewData.inputText and hands that same object to onValueChangeListener. The error line and the
 * button's enabled state only read viewData.isError and viewData.submitEnable; nothing here sets
 * them. A shared FocusRequester gives the field focus whenever the dialog window gains focus.
 * Tapping elsewhere clears focus, and the field then hides the keyboard.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.checkout.viewdata.AgeVerificationViewData
import app.favoritefolder.Divider
import app.ui.theme.AppTheme
import `in`.thebase.base.cart.R
import kotlin.Unit

/**
 * Takes a mutable view-data object plus three callbacks. Submit and dismiss pass no arguments, so
 * the caller reads the entered age from its own viewData.
 */
@Composable
fun AgeVerificationDialog(
    viewData: AgeVerificationViewData,
    onValueChangeListener: (AgeVerificationViewData) -> Unit,
    onSubmitListener: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // TextField's focusRequester modifier refer to the same instance. requestFocus only has a
    // target once the TextField carrying that modifier is composed.
    val focusRequester = remember { FocusRequester() }
    // Read outside the dialog and may be null, hence the safe call where it is used.
    val keyboardController = LocalSoftwareKeyboardController.current
    AppTheme {
        // usePlatformDefaultWidth = false lets the dialog span the full window width.
        // decorFitsSystemWindows = false lets content draw under the system bars, which is why the
        // bottom column adds navigationBarsPadding.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            // Taken from inside the dialog so that clearFocus acts on the dialog's own focus tree,
            // which is the one the field lives in.
            val focusManager = LocalFocusManager.current
            val windowInfo = LocalWindowInfo.current
            // Read inside the dialog, so it is the dialog's own window. Collects for as long as this
            // stays in composition, so focus is requested again every time the window focus flag
            // turns true, not only the first time.
            LaunchedEffect(windowInfo) {
                snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
                    if (isWindowFocused) { // focus the input once the dialog window has focus
                        focusRequester.requestFocus()
                    }
                }
            }
            // The topBar slot is filled by AgeVerificationContent.content(). paddingValues carries
            // the space the Scaffold reserves for it, and the column applies that as padding.
            Scaffold(
                topBar = {
                    AgeVerificationContent.content()
                }
            ) { paddingValues ->
                Surface {
                    // focusTarget makes the column itself focusable. pointerInput is keyed on
                    // Unit, so the tap detector starts once and is not restarted on recomposition.
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .background(Color(0xFFFFFFFF))
                            .focusTarget()
                            .pointerInput(Unit) {
                                // A tap on the column background clears focus. The field then sees
                                // isFocused turn false, and its onFocusChanged hides the keyboard.
                                detectTapGestures { focusManager.clearFocus() }
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.age_verification_label),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 48.dp, start = 0.dp)
                        )

                        TextField(
                            modifier = Modifier
                                .width(70.dp)
                                .padding(top = 8.dp)
                                .onFocusChanged {
                                    // Only loss of focus is handled; gaining focus does not
                                    // explicitly show the keyboard here.
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                }
                                .focusRequester(focusRequester),
                            value = viewData.inputText,
                            onValueChange = {
                                if (it.length <= 3) {
                                    // The object is changed in place, so the listener receives
                                    // this same instance rather than a copy.
                                    viewData.inputText = it
                                }
                                onValueChangeListener(viewData)
                            },
                            isError = viewData.isError,
                            singleLine = true,
                            textStyle = LocalTextStyle.current.copy(
                                textAlign = TextAlign.Center
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            )
                        )
                        // alpha keeps the error text laid out even when hidden. The space stays
                        // reserved, so the texts below do not shift when isError toggles.
                        Text(
                            text = stringResource(id = R.string.error_input_under_age_20),
                            fontSize = 14.sp,
                            color = Color.Red,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .alpha(if (viewData.isError) 1f else 0f)
                        )

                        Text(
                            text = stringResource(R.string.age_verification_text),
                            fontSize = 14.sp,
                            modifier = Modifier
                                .padding(top = 40.dp)
                        )
                        Text(
                            text = stringResource(R.string.age_verification_text_prohibited_by_law),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .padding(top = 8.dp)
                        )
                        // fillMaxSize with Arrangement.Bottom pushes the divider and button to the
                        // bottom of the space left under the texts. navigationBarsPadding keeps
                        // them above the navigation bar, since the dialog draws behind system
                        // bars.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .navigationBarsPadding(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Divider()
                            // enabled follows viewData.submitEnable, so the button stays in its
                            // disabled grey colours until that flag is true.
                            Button(
                                onClick = onSubmitListener,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .height(44.dp),
                                enabled = viewData.submitEnable,
                                shape = RoundedCornerShape(2.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color(0xFF00B8C3),
                                    contentColor = Color(0xFFFFFFFF),
                                    disabledContainerColor = Color(0xFFC2C8D2),
                                    disabledContentColor = Color(0xFFFFFFFF),
                                ),
                                contentPadding = PaddingValues(horizontal = 12.dp)
                            ) {
                                // The colour is set explicitly here, overriding the contentColor
                                // the button would otherwise supply.
                                Text(
                                    text = stringResource(id = R.string.age_verification_btn_send),
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
