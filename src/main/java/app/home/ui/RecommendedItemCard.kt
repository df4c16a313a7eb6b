/*
 * Shows one recommended item as a full-width tappable row: a rounded 40dp thumbnail loaded from
 * imageUrl, two single-line texts stacked in a column, and a grey trailing arrow. The caller's
 * title fills the small grey upper line, and a fixed string resource fills the larger dark lower
 * line. A tap anywhere on the row calls onClick.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `in`.thebase.base.home.R
import `in`.thebase.base.util.ui.R as UiR

@Composable
fun RecommendedItemCard(
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    title: String = "",
    onClick: (() -> Unit) = {},
) {
    // clickable comes before padding in the chain, so the whole padded area responds to taps and
    // shows the ripple, not just the content inside the insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = { onClick() })
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // padding is applied before size, so the image takes 48dp of width (8dp gap plus the 40dp
        // image), and clip rounds only the 40dp image itself.
        AsyncImage(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp)),
            model = imageUrl,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.no_image_640),
            error = painterResource(id = R.drawable.no_image_640),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives this column whatever width the image and arrow leave. Without it,
        // fillMaxWidth could push the arrow out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = 8.dp)
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // Long titles are cut to one line with an ellipsis, so the row height stays fixed
            // whatever the text.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = Color(0xFF8C95A3),
                fontSize = 12.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = stringResource(id = R.string.home_item_recommended_section_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = Color(0xFF212129),
                fontSize = 16.sp,
                lineHeight = 19.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The arrow uses the same grey as the title line and has no content description, so
        // accessibility services skip it.
        Image(
            painter = painterResource(id = UiR.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color(0xFF8C95A3))
        )
    }
}

@Preview
@Composable
fun PreviewRecommendedItemCard() {
    // Only the title is given; the image comes from imageUrl = "" and the row has no click action.
    RecommendedItemCard(imageUrl = "", title = "test")
}
