/*
 * Renders a full-width pink banner row with an emergency title that scrolls as a single-line
 * marquee, followed by a white right-arrow icon. Tapping anywhere on the row passes the data's
 * link to moveToBrowserListener, but only when hasLink() returns true and link is not null; any
 * other tap does nothing. The row keeps no state of its own, so the caller's listener decides what
 * opening the link means.
 */
package app.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.util.ui.R
import app.home2.EmergencyViewData

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrowserLinkRow(
    data: EmergencyViewData,
    moveToBrowserListener: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFA5171))
            .clickable(
                onClick = {
                    // リンクが有効な場合のみブラウザへ遷移
                    if (data.hasLink()) {
                        // let skips the listener when link is null even after hasLink() passes, so
                        // the callback never receives null.
                        data.link?.let(moveToBrowserListener)
                    }
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width left over after the spacer and icon, and
        // basicMarquee scrolls any text that does not fit on its single line.
        Text(
            text = data.title,
            modifier = Modifier
                .basicMarquee()
                .weight(1f)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
        // Spacer has no size of its own, so its 8.dp start padding is what makes the gap before
        // the icon.
        Spacer(modifier = Modifier.padding(start = 8.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .width(12.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
