/*
 * Holds ready-made Compose content lambdas for the review screen's hint, buttons, dialog titles
 * and messages, each a single Text that resolves its string and color resources when it is
 * composed. Lambdas typed with a RowScope receiver fit only slots that supply a RowScope, while
 * the plain ones fit any composable slot. Because they are vals of a singleton object, each lambda
 * is created once and every caller gets the same instance.
 */
package app.review.unreviewed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.review.R

internal object ReviewComposables {
    /**
     * No color is given, so Material's Text falls back to the ambient content color of wherever
     * this hint is placed.
     */
    val commentHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.review_comment_hint),
            fontSize = 14.sp,
        )
    }

    /**
     * This is the only entry with padding, and its 6.dp inset on every side adds to the space it
     * takes in its slot; it also uses 15.sp where the other buttons use 14.sp.
     */
    val postReviewButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.post_review),
            modifier = Modifier.padding(6.dp),
            color = colorResource(R.color.app_theme),
            fontSize = 15.sp,
        )
    }

    val discardButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.discard),
            color = colorResource(R.color.base_red),
            fontSize = 14.sp,
        )
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = colorResource(R.color.base_accent),
            fontSize = 14.sp,
        )
    }

    /**
     * This title and the other headline texts, postReviewConfirmTitle and postErrorText, each set
     * 19.sp bold in text_main3 separately, so a style change must be made in each.
     */
    val discardConfirmText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.discard_confirm_text),
            color = colorResource(R.color.text_main3),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    val postButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.post),
            color = colorResource(R.color.base_accent),
            fontSize = 14.sp,
        )
    }

    /**
     * Renders exactly what cancelButton renders, but as a separate lambda, so editing one leaves
     * the other unchanged.
     */
    val cancelDialogButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = colorResource(R.color.base_accent),
            fontSize = 14.sp,
        )
    }

    val postReviewConfirmTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.post_review_confirm_title),
            color = colorResource(R.color.text_main3),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    val postReviewConfirmText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.post_review_confirm_text),
            color = colorResource(R.color.text_main3),
            fontSize = 14.sp,
        )
    }

    val okButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            color = colorResource(R.color.base_accent),
            fontSize = 14.sp,
        )
    }

    val postErrorText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.post_error),
            color = colorResource(R.color.text_main3),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
