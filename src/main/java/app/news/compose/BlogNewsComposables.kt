/*
 * Holds reusable composable lambdas for the blog news section: a section title for lazy list items
 * and a bold accent-colored label for a view-all control.
 */
package app.news.compose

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
import `in`.thebase.base.news.R
import `in`.thebase.base.news.sectionTitle

object BlogNewsComposables {
    /**
     * The Int index is ignored, so every item rendered with this lambda shows the same section
     * title.
     */
    val itemsContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        sectionTitle(stringResource(R.string.news_from_pay_id))
    }

    /**
     * Runs with a RowScope receiver, so it fits content slots that lay their children out in a
     * row.
     */
    val viewAllButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.view_all_articles),
            modifier = Modifier
                .padding(6.dp),
            color = colorResource(R.color.base_accent),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
