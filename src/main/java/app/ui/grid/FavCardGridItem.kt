/*
 * Draws a square grid tile with an item card filling it and a favourite icon laid over the top-end
 * corner. Taps on the tile send `itemData.entry.id` to `onClick`, and taps on the icon send the
 * same id to `onFavClick`. The icon is filled or outlined according to `itemData.isFavorite`. No
 * favourite state is kept here, so the icon only changes when the caller passes new `itemData`.
 */
package app.ui.grid

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import `in`.thebase.base.util.ui.R
import model.FavCardItemData

@Composable
fun FavCard(
    modifier: Modifier = Modifier,
    itemData: FavCardItemData,
    onFavClick: (Long) -> Unit,
    onClick: (Long) -> Unit,
) {

    // `aspectRatio(1f)` makes the height equal the width from the caller's constraints, so a
    // 100dp-wide slot gives a 100dp-tall tile.
    Box(
        modifier = modifier.aspectRatio(1f)
    ) {

        // The card is the first child, so the overlay Box below is drawn above it and receives
        // taps in the icon area first.
        ItemCard(modifier = Modifier
            .fillMaxSize()
            .clickable {
                onClick(
                    itemData.entry.id
                )
            }, itemData = itemData.entry)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Shared source so the favourite toggle is clickable without a ripple
            val isPressed = remember {
                MutableInteractionSource()
            }
            // The padding comes after `clickable`, so it counts as touch area: 20dp of icon plus
            // 8dp at the end and 6dp at the bottom gives a 28x26dp target.
            Box(
                modifier = Modifier
                    .clickable(
                        indication = null, interactionSource = isPressed
                    ) {
                        onFavClick(itemData.entry.id)
                    }
                    .padding(
                        end = 8.dp,
                        bottom = 6.dp
                    )) {
                val painter = if (itemData.isFavorite) painterResource(
                    id = R.drawable.ic_favorite_filled
                ) else painterResource(
                    id = R.drawable.ic_favorite_outline
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Crop
                )
            }


        }

    }

}


@Preview
@Composable
fun PreviewGridItemWithFavCard() {
    AppTheme {
    }
}
