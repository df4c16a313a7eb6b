/*
 * Draws a screen for rating an item as good, normal or bad, writing a comment and posting it, all
 * driven by PostReviewViewModel. The view model's uiState flow is collected here, and its variant
 * picks what is drawn: the form alone, the form under an error dialog, or, on Complete, a log
 * event, a toast and the end of the Activity. User input goes back up through updateScore,
 * updateComment and postReview. The dialog flags are local state that only this screen's
 * composable sets and clears. Posting and leaving both go through a confirmation dialog first.
 */
package `in`.thebase.base.review

import analytics3.ReviewLogBuilder
import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.review.unreviewed.getScoreColor
import app.review.unreviewed.getScoreIcon
import app.review.unreviewed.getScoreLabel
import app.review.unreviewed.getScoreOffIcon
import `in`.thebase.base.model.ReviewTargetItem
import base.enums.ReviewScore

@Composable
fun PostReviewScreen(item: ReviewTargetItem, viewModel: PostReviewViewModel) {
    // Each new value on the view model's flow triggers a recomposition, so every branch below
    // reads the latest score, comment and loading flag.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The screen must be hosted where LocalContext is an Activity, because leaving with nothing
    // entered, a confirmed discard and completion all call finish on it.
    val activity = LocalContext.current as Activity
    val scrollState = rememberScrollState()

    // These flags use remember, not rememberSaveable, so a recreated Activity starts with every
    // dialog closed.
    var showDiscardConfirmDialog by remember { mutableStateOf(false) }
    var showPostReviewConfirmDialog by remember { mutableStateOf(false) }
    var showPostReviewErrorDialog by remember { mutableStateOf(false) }
    var showPostReviewNgWordErrorDialog by remember { mutableStateOf(false) }
    // This holds the NgWordError message shown in the dialog, not the text the user typed.
    var commentValue: String by remember { mutableStateOf("") }

    // Keep the content scrolled to the bottom whenever it grows
    LaunchedEffect(scrollState.maxValue) {
        scrollState.scrollTo(scrollState.maxValue)
    }

    BackHandler {
        // Back with no score chosen and an empty comment leaves at once; any score or any text
        // asks first, so input is never dropped silently.
        if (uiState.score == ReviewScore.UNKNOWN && uiState.comment.isEmpty()) {
            viewModel.onBackPressed()
            activity.finish()
        } else {
            showDiscardConfirmDialog = true
        }
    }

    // Only confirming finishes the Activity; cancel just hides the dialog and leaves the form
    // unchanged.
    if (showDiscardConfirmDialog) {
        DiscardConfirmDialog(
                onClickConfirm = {
                    viewModel.onBackPressed()
                    activity.finish()
                },
                onClickDismiss = {
                    showDiscardConfirmDialog = false
                }
        )
    }
    if (showPostReviewConfirmDialog) {
        // The flag is cleared before postReview so the dialog is gone when the loading state
        // arrives.
        PostReviewConfirmDialog(
                onClickConfirm = {
                    showPostReviewConfirmDialog = false
                    viewModel.postReview(item)
                },
                onClickDismiss = {
                    showPostReviewConfirmDialog = false
                }
        )
    }
    if (showPostReviewErrorDialog) {
        ErrorMessageDialog(stringResource(R.string.post_error_description)) {
            // The view model is cleared as well as the flag. While the state is still Error,
            // the next composition would set the flag to true again and reopen the dialog.
            viewModel.clearError()
            showPostReviewErrorDialog = false
        }
    }
    if (showPostReviewNgWordErrorDialog) {
        // The text comes from the NgWordError state copied into commentValue further down, so the
        // server's message is shown as it is.
        ErrorMessageDialog(commentValue) {
            viewModel.clearError()
            showPostReviewNgWordErrorDialog = false
        }
    }
    // The bottom bar stays in place while the Column scrolls, and its height is taken off the
    // Column through the bottom padding.
    Scaffold(
            bottomBar = {
                PostButton(
                        !uiState.isLoading && (uiState.score == ReviewScore.good || uiState.score == ReviewScore.normal || (uiState.score == ReviewScore.bad && uiState.comment.isNotEmpty())) && uiState.comment.length <= item.commentMaxLength
                ) {
                    // Tapping only opens the confirmation dialog; the request is sent from that
                    // dialog's confirm button.
                    showPostReviewConfirmDialog = true
                }
            }
    ) { paddingValues ->
        Column(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .padding(bottom = paddingValues.calculateBottomPadding())
                .verticalScroll(scrollState)
        ) {
            when (val currentState = uiState) {
                is PostReviewState.BeforePostReview -> {
                    // The form gets lambdas rather than the view model, so it only reports changes
                    // and the state flows back down through uiState.
                    SubmitReviewContent(item, currentState, { viewModel.updateScore(it) }, { viewModel.updateComment(it) })
                }
                is PostReviewState.Complete -> {
                    // This runs once when the Complete state is first composed. hasComment is false for an
                    // empty comment, and the score is sent as the enum name.
                    LaunchedEffect(currentState) {
                        // The log goes out before the toast and finish, so it is sent even though
                        // the screen closes straight after.
                        ReviewLogBuilder()
                                .setItemId(item.itemId)
                                .setOrderUniqueKey(item.orderUniqueKey)
                                .setVariationId(item.variationId)
                                .setHasComment(currentState.comment.isNotEmpty())
                                .setReviewScore(currentState.score.name)
                                .build()
                                .send()
                        Toast.makeText(context, R.string.review_complete_toast_text, Toast.LENGTH_SHORT).show()
                        // Finishing here ends the screen, so nothing after Complete is drawn
                        // again.
                        activity.finish()
                    }
                }
                is PostReviewState.Error -> {
                    // The flag is set during composition, so it comes back on every recomposition
                    // while the state is still Error; it stays closed only after clearError moves
                    // the state on.
                    showPostReviewErrorDialog = true
                    SubmitReviewContent(item, currentState, { viewModel.updateScore(it) }, { viewModel.updateComment(it) })
                }
                is PostReviewState.NgWordError -> {
                    // The message is copied before the flag is set, so the dialog opened below
                    // shows this state's text.
                    commentValue = currentState.errorMessage
                    showPostReviewNgWordErrorDialog = true
                    SubmitReviewContent(item, currentState, { viewModel.updateScore(it) }, { viewModel.updateComment(it) })
                }
            }
        }
    }
    // The spinner is drawn after the Scaffold so it sits above the form; PostButton is disabled
    // too while isLoading is true.
    if (uiState.isLoading) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.base_accent)
            )
        }
    }
}

@Composable
fun PostButton(enabled: Boolean, onClickListener: () -> Unit) {
    // The button always takes clicks; enabled only decides whether the callback runs and whether
    // the accent or disabled colour is used.
    TextButton(
            onClick = { if (enabled) onClickListener() },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(if (enabled) R.color.base_accent else R.color.base_disabled))
    ) {
        Text(stringResource(id = R.string.post))
    }
}

@Composable
fun DiscardConfirmDialog(onClickConfirm: () -> Unit, onClickDismiss: () -> Unit) {
    // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog open;
    // only OK or Cancel closes it.
    AlertDialog(
            onDismissRequest = { /*doNothing*/ },
            confirmButton = {
                TextButton(
                        onClick = {
                            onClickConfirm()
                        }
                ) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(
                        onClick = {
                            onClickDismiss()
                        }
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            text = {
                Text(stringResource(R.string.discard_confirm_text))
            }
    )
}

@Composable
fun PostReviewConfirmDialog(onClickConfirm: () -> Unit, onClickDismiss: () -> Unit) {
    // As with the discard dialog, only the two buttons can close it, so a post needs an explicit
    // choice.
    AlertDialog(
            onDismissRequest = { /*doNothing*/ },
            confirmButton = {
                TextButton(
                        onClick = {
                            onClickConfirm()
                        }
                ) {
                    Text(stringResource(R.string.post_review_confirm_ok))
                }
            },
            dismissButton = {
                TextButton(
                        onClick = {
                            onClickDismiss()
                        }
                ) {
                    Text(stringResource(R.string.post_review_confirm_cancel))
                }
            },
            title = {
                Text(stringResource(R.string.post_review_confirm_title))
            },
            text = {
                Text(stringResource(R.string.post_review_confirm_text))
            }
    )
}

/**
 * This is shared by BeforePostReview and both error states, so the form keeps its values while an error
 * dialog is open.
 */
@Composable
internal fun SubmitReviewContent(item: ReviewTargetItem,
                                 currentState: PostReviewState,
                                 setShopReviewScore: (ReviewScore) -> Unit,
                                 setComment: (String) -> Unit) {
    ReviewItemSummary(item)
    Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.divider_image), thickness = 0.5.dp)
    // The selector shows the score from the state it was given, so a tap only shows up once the
    // view model emits the new score.
    ScoreSelector(currentState.score) { score ->
        setShopReviewScore(score)
    }
    Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.divider_image), thickness = 0.5.dp)
    // The hint text follows the score, so choosing bad tells the user that a comment is required.
    ScoreFeedback(currentState.score)
    Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.divider_image), thickness = 0.5.dp)
    // The state's comment only seeds the field, because CommentField keeps its own saved copy of
    // the text.
    CommentField(item.commentMaxLength, currentState.comment) { comment ->
        setComment(comment)
    }
}

@Composable
internal fun ReviewItemSummary(item: ReviewTargetItem) {
    Row(
            Modifier
    ) {
        // Coil loads the image from imageUrl without blocking; it is cropped to a 60dp square, and
        // RoundedCornerShape(2) rounds the corners by 2 percent.
        Image(
                painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(item.imageUrl).build()),
                contentDescription = "logo",
                modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(2))
                        .size(60.dp),
                contentScale = ContentScale.Crop
        )
        Column(
                Modifier.padding(16.dp),
        ) {
            // A null item or shop name shows as an empty line, and a null variation leaves out its
            // row entirely.
            Text(
                    text = item.itemName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    color = colorResource(R.color.text_main3),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )
            item.variation?.let {
                Text(
                        text = it,
                        fontSize = 12.sp,
                        color = colorResource(R.color.cool_gray),
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                )
            }
            Text(
                    text = item.shopName ?: "",
                    fontSize = 12.sp,
                    color = colorResource(R.color.text_main3),
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )
        }
    }
}

@Composable
internal fun ScoreSelector(score: ReviewScore, onClickListener: (ReviewScore) -> Unit) {
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
        // The order is fixed at good, normal, bad; with UNKNOWN none of the three is selected, so
        // all show their off icons.
        ScoreButton(ReviewScore.good, ReviewScore.good == score, onClickListener)
        ScoreButton(ReviewScore.normal, ReviewScore.normal == score, onClickListener)
        ScoreButton(ReviewScore.bad, ReviewScore.bad == score, onClickListener)
    }
}

@Composable
internal fun ScoreButton(score: ReviewScore, selected: Boolean, onClickListener: (ReviewScore) -> Unit) {
    // The selected button's click does nothing, so the score can be changed but never cleared back
    // to UNKNOWN.
    if (selected) {
        OutlinedButton(
                onClick = { /*Do nothing*/ },
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, colorResource(getScoreColor(score))),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(getScoreColor(score))),
                contentPadding = PaddingValues(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The selected button uses getScoreIcon, while the unselected one below uses
                // getScoreOffIcon and a plain label instead of a bold one.
                Icon(painter = painterResource(getScoreIcon(score)), null, modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp))
                Text(stringResource(getScoreLabel(score)),
                        fontSize = 14.sp,
                        color = colorResource(R.color.text_main3),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 10.dp, end = 16.dp, top = 10.dp, bottom = 10.dp))
            }
        }
    } else {
        // An unselected button passes its own score up, so the listener gets good, normal or bad
        // and never UNKNOWN.
        TextButton(
                onClick = { onClickListener(score) },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(getScoreColor(score)))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(getScoreOffIcon(score)), null, modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp))
                Text(stringResource(getScoreLabel(score)),
                        fontSize = 14.sp,
                        color = colorResource(R.color.text_main2),
                        modifier = Modifier.padding(start = 10.dp, end = 16.dp, top = 10.dp, bottom = 10.dp))
            }
        }
    }
}

@Composable
internal fun ScoreFeedback(score: ReviewScore) {
    when (score) {
        // The text is built from three spans; the middle one is red, and the colours set on the
        // spans override the Text colour for those parts.
        ReviewScore.bad -> {
            Text(
                    modifier = Modifier.padding(16.dp),
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = colorResource(R.color.text_main3))) {
                            append(stringResource(R.string.description_bad))
                        }
                        withStyle(style = SpanStyle(color = colorResource(R.color.base_red))) {
                            append(stringResource(R.string.required))
                        }
                        withStyle(style = SpanStyle(color = colorResource(R.color.text_main3))) {
                            append("）")
                        }
                    },
                    color = colorResource(R.color.text_main3),
                    fontSize = 14.sp,
            )
        }
        else -> {
            // Good, normal and UNKNOWN all get the general comment hint.
            Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.description_comment),
                    fontSize = 14.sp,
                    color = colorResource(R.color.text_main3)
            )
        }

    }
}

@Composable
internal fun CommentField(maxLength: Int, comment: String, onValueChange: (String) -> Unit) {
    // rememberSaveable keeps the typed text across recreation, and it ignores later changes to
    // comment, because the seed is read only on the first composition.
    var value by rememberSaveable { mutableStateOf(comment) }
    val textSelectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.base_accent),
            backgroundColor = colorResource(R.color.base_accent).copy(alpha = 0.16f)
    )
    Column {
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            TextField(
                    value = value,
                    onValueChange = {
                        value = it
                        onValueChange(it)
                    },
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                    textStyle = TextStyle(color = colorResource(R.color.text_main3), fontSize = 14.sp),
                    placeholder = {
                        Text(stringResource(R.string.comment_placeholder))
                    },
                    colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(R.color.white),
                            cursorColor = colorResource(R.color.base_accent),
                            focusedIndicatorColor = colorResource(R.color.base_accent),
                            unfocusedIndicatorColor = colorResource(R.color.base_accent),
                            placeholderColor = colorResource(R.color.text_main2)
                    ),
            )
        }
        Row(Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 16.dp), horizontalArrangement = Arrangement.End) {
            // The counter counts code points, so a character outside the Basic Multilingual Plane
            // adds 1 here although it takes 2 String chars; the red colour depends on value.length
            // being greater than maxLength.
            Text(text = "${value.codePointCount(0, value.length)}", fontSize = 14.sp, color = colorResource(
                    if (value.length <= maxLength) {
                R.color.text_main2
            } else {
                R.color.base_red
            }))
            // The limit is printed as its own part after a slash, always in the secondary colour.
            Text(text = "/${maxLength}", fontSize = 14.sp, color = colorResource(R.color.text_main2))
        }
    }
}

@Composable
fun ErrorMessageDialog(text: String, onClickConfirm: () -> Unit) {
    // Only the OK button closes this dialog, since onDismissRequest does nothing; the caller's
    // handler then clears the error and the flag.
    AlertDialog(
            onDismissRequest = { /*doNothing*/ },
            confirmButton = {
                TextButton(
                        onClick = {
                            onClickConfirm()
                        }
                ) {
                    Text(stringResource(R.string.ok))
                }
            },
            title = {
                Text(stringResource(R.string.error_title))
            },
            text = {
                Text(
                        text = text,
                        fontSize = 14.sp,
                        color = colorResource(R.color.text_main3)
                )
            }
    )
}
