/*
 * Provides stored composable lambdas for an unreviewed-item list: two section headers that run
 * inside lazy-list items, for this time and the past, and a retry button label. Both headers
 * delegate to the shared sectionTitle composable with a localized string.
 */
package app.review.unreviewed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.review.R
import `in`.thebase.base.review.sectionTitle

internal object UnreviewedListComposables {
    /**
     * The Int matches the index argument of LazyListScope.items content but goes unused, so every
     * index draws the same header.
     */
    val thisTimeTitle: @Composable LazyItemScope.(Int) -> Unit = {
        sectionTitle(
            text = stringResource(R.string.unreviewed_list_title_this_time)
        )
    }

    /**
     * This is the same shape as the header above, with only the string resource changed.
     */
    val pastTitle: @Composable LazyItemScope.(Int) -> Unit = {
        sectionTitle(
            text = stringResource(R.string.unreviewed_list_title_the_past)
        )
    }

    /**
     * Unlike the dialog labels, this label sets its own accent color, a 12sp size and 8dp padding
     * inside the button row.
     */
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier.padding(8.dp),
            color = colorResource(R.color.base_accent),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
