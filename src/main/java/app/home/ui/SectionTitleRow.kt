/*
 * Draws a section header: title text at the start, a flexible spacer, and, only when onClick is
 * given, a tinted arrow at the end. The same null check on onClick controls both whether the row
 * takes taps and whether the arrow is drawn, so the two always match.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import `in`.thebase.base.util.ui.R

@Composable
fun SectionTitleRow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: (() -> Unit)? = null,
) {
    // With onClick null, clickable is disabled, so the row gets no ripple and no click behaviour.
    // The lambda's safe call means it never runs a missing handler.
    Box(
        modifier = modifier.clickable(
            enabled = onClick != null,
            onClick = { onClick?.invoke() }
        )
    ) {

        // The padding sits inside the clickable Box, so the 24dp top and 8dp bottom space also
        // counts as touch area.
        Row(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, fontSize = 16.sp, modifier = Modifier.padding(start = 16.dp))
            // The weighted spacer takes the leftover width and pushes the arrow against the 16dp
            // end inset, matching the title's 16dp start inset.
            Spacer(modifier = Modifier.weight(1f))

            // The arrow is only shown when the row is clickable
            if (onClick != null) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF8C95A3))
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewTitleRowPlain() {
    // Previews are wrapped in AppTheme so the untinted text picks up the theme's styling.
    AppTheme {
        SectionTitleRow(title = "Title")
    }
}

@Preview
@Composable
fun PreviewTitleRowAlt() {
    AppTheme {
        // Passing an empty onClick is enough to enable the click and show the arrow.
        SectionTitleRow(title = "Title", onClick = {})
    }
}
