/*
 * Holds ready-made composable lambdas that draw the favorite-item section title row, with its
 * title read from a string resource during composition.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `in`.thebase.base.util.ui.R

object HomeGridComposables {

    val favoriteItemLambda: @Composable () -> Unit = {
        SectionTitleRow(
            title = stringResource(R.string.home_grid_favorite_item)
        )
    }

    /**
     * Draws the same row as the lambda above, but also passes an onClick handler that does nothing
     * when it is called.
     */
    val favoriteItemClickableLambda: @Composable () -> Unit = {
        SectionTitleRow(
            title = stringResource(R.string.home_grid_favorite_item),
            onClick = {}
        )
    }
}
