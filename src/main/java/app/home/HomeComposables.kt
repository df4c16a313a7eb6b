/*
 * Holds two reusable composable lambdas for the home screen. The first renders the SnackbarData it
 * receives. The second draws a full-width section title row with 8 dp of bottom padding, showing
 * the recommended-items title string.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favoritefolder.Snackbar
import app.home.ui.SectionTitleRow
import `in`.thebase.base.home.R

object HomeComposables {
    /**
     * Snackbar with white content on dark gray.
     */
    val headerContent: @Composable (SnackbarData) -> Unit =
        { data ->
            Snackbar(
                snackbarData = data,
                contentColor = Color(0xFFFFFFFF),
                containerColor = Color(0xFF444444),
            )
        }

    /**
     * The receiver is LazyItemScope, so this lambda can only run as the content of an item inside
     * a lazy list.
     */
    val recommendedTitleItem: @Composable LazyItemScope.() -> Unit =
        {
            SectionTitleRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                title = stringResource(R.string.home_item_recommended_title)
            )
        }
}
