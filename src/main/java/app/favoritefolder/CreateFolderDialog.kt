/*
 * Shows a modal dialog that asks for a folder name for one item, with the item's image and name
 * above a single-line text field, and hands the entered name to onCreateClick. Validation rests on
 * two pieces of state that exist only while show is true: the typed text, and an error value set
 * by the field's change handler and by the confirm button. The error value drives the field's
 * indicator colour, the message under the field and whether the confirm button is enabled. A
 * counter beside the message shows the current length in code points.
 */
package app.favoritefolder

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `in`.thebase.base.util.ui.R

// Maximum folder name length, counted in code points
private const val MAX_FOLDER_NAME_LENGTH = 50

/**
 * Callers own visibility. The dialog closes only when they set show to false in response to
 * onCloseRequest, which runs on dismissal, on the cancel button and after a successful create.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderNameDialog(
    show: Boolean,
    itemId: Long,
    itemName: String,
    itemImageUrl: String,
    onCreateClick: (Long, String) -> Unit,
    onCloseRequest: () -> Unit
) {
    // The state is remembered inside this branch, so hiding the dialog discards it. Each reopening
    // therefore starts with empty text and no error.
    if (show) {
        // Kept as a State object rather than a delegate, and read through text.value by the
        // confirm handler, the field, the decoration box and the counter.
        val text = remember { mutableStateOf("") }
        // Null means no problem. NOT_TEXT is set only by pressing create with an empty or
        // whitespace-only name, and TEXT_OVERFLOW only by input longer than the limit.
        var error by remember { mutableStateOf<TextOverflowMode?>(null) }
        // The dismiss wrapper is remembered with onCloseRequest as its key, so a new lambda is
        // built only when the callback itself changes.
        AlertDialog(
            onDismissRequest = remember(onCloseRequest) { { onCloseRequest() } },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (text.value.isEmpty() || text.value.trim().isEmpty())
                            error = TextOverflowMode.NOT_TEXT
                        if (error == null) {
                            // Reached only when the text has a non-whitespace character and no
                            // error is pending. The untrimmed text is passed on, so leading or
                            // trailing spaces reach the caller as typed.
                            onCreateClick(itemId, text.value); onCloseRequest()
                        }
                    },
                    enabled = error != TextOverflowMode.TEXT_OVERFLOW
                ) { CreateFolderDialogComposables.createButton(this) }
            },
            dismissButton = {
                TextButton(onClick = onCloseRequest) { CreateFolderDialogComposables.cancelButton(this) }
            },
            title = CreateFolderDialogComposables.titleText,
            text = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Header row: a fixed 40 dp cropped thumbnail followed by the item name.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Coil loads the image from itemImageUrl. With a null contentDescription,
                        // accessibility services treat the image as decorative.
                        AsyncImage(
                            model = itemImageUrl,
                            contentDescription = null,
                            modifier = Modifier.width(40.dp).height(40.dp),
                            contentScale = ContentScale.Crop
                        )
                        // The name is cut to two lines with an ellipsis, so a long item name
                        // cannot push the field far down the dialog.
                        Text(
                            text = itemName,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = Color(0xFF212129),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    // One interaction source is shared by the field, its indicator line and the
                    // decoration box, so all three react to the same focus state.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Every new value is stored, even past the limit. The user sees the overflow
                    // and the error message instead of having input silently cut off.
                    BasicTextField(
                        value = text.value,
                        onValueChange = { newValue ->
                            text.value = newValue
                            val codePointCount = newValue.codePointCount(0, newValue.length)
                            if (codePointCount > MAX_FOLDER_NAME_LENGTH && error != TextOverflowMode.TEXT_OVERFLOW) {
                                // Example: a 51st code point makes the count 51, which is greater
                                // than 50, so the error becomes TEXT_OVERFLOW and the create
                                // button is disabled. An emoji stored as a surrogate pair adds 2
                                // to length but only 1 to this count.
                                error = TextOverflowMode.TEXT_OVERFLOW
                            } else if (codePointCount <= MAX_FOLDER_NAME_LENGTH && error == TextOverflowMode.TEXT_OVERFLOW) {
                                // Deleting back to 50 or fewer code points clears the overflow
                                // error and enables the create button again.
                                error = null
                            } else if (newValue.isNotEmpty() && error == TextOverflowMode.NOT_TEXT) {
                                // Any non-empty input clears the blank-name error, including input
                                // made only of spaces. The trim check runs again on the next
                                // create press.
                                error = null
                            }
                        },
                        modifier = with(TextFieldDefaults) {
                            // The indicator line is drawn by this modifier: teal when focused and
                            // red whenever any error is set. The decoration box below makes its
                            // own indicators transparent, so only this line shows.
                            Modifier
                                .padding(top = 16.dp)
                                .background(Color.Transparent)
                                .indicatorLine(
                                    enabled = true,
                                    isError = error != null,
                                    interactionSource = interactionSource,
                                    colors = TextFieldDefaults.colors(
                                        focusedIndicatorColor = Color(0xFF00B8C3),
                                        errorIndicatorColor = Color(0xFFFA5171)
                                    )
                                )
                        }.fillMaxWidth(),
                        textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
                        singleLine = true,
                        interactionSource = interactionSource,
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                value = text.value,
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = interactionSource,
                                placeholder = CreateFolderDialogComposables.namePlaceholder,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent,
                                    errorIndicatorColor = Color.Transparent
                                ),
                                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
                            )
                        }
                    )
                    // Footer row: the error message takes the remaining width, and the counter
                    // keeps its natural width at the right end.
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When there is no error, the text is an empty string, so the row stays in
                        // place rather than appearing and disappearing.
                        Text(
                            text = when (error) {
                                // Shown after create is pressed with a blank name, until the next
                                // non-empty edit.
                                TextOverflowMode.NOT_TEXT -> stringResource(R.string.dialog_create_folder_name_empty)
                                // Shown while the code-point count is above 50. The create button
                                // stays disabled for as long as this message is visible.
                                TextOverflowMode.TEXT_OVERFLOW -> stringResource(R.string.dialog_create_folder_name_overflow)
                                else -> ""
                            },
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            color = Color(0xFFFA5171),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                        // The counter is formatted from a string resource with the current
                        // code-point count. It turns red above 50, using the same comparison as
                        // the TEXT_OVERFLOW rule.
                        Text(
                            text = stringResource(
                                R.string.dialog_create_folder_name_limit,
                                text.value.codePointCount(0, text.value.length)
                            ),
                            modifier = Modifier.wrapContentWidth(),
                            color = if (text.value.codePointCount(0, text.value.length) > MAX_FOLDER_NAME_LENGTH)
                                Color(0xFFFA5171) else Color(0xFF444444),
                            fontSize = 12.sp
                        )
                    }
                }
            },
            containerColor = Color.White,
            tonalElevation = 0.dp
        )
    }
}
