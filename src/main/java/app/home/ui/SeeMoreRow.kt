/*
 * Draws a clickable "see more" control: a centred column with a circled, tinted arrow icon above a
 * bold label. The icon border, tint and label all use one accent colour. The caller's modifier
 * comes first in the chain, so its size and placement apply before the styling. A preview renders
 * the control inside AppTheme with an empty click handler.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import `in`.thebase.base.util.ui.R

@Composable
internal fun SeeMoreRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here: the circular background is drawn before the 12 dp rounded clip
    // is applied. The clip then bounds only the click ripple and the children drawn after it.
    Column(
        modifier = modifier
            .background(Color.White, shape = CircleShape)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border comes before the padding, so the circular outline surrounds the icon plus its
        // 8 dp inset. contentDescription is null, so the text label below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .border(1.dp, Color(0xFF00B8C3), CircleShape)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(Color(0xFF00B8C3))
        )
        // Top padding spaces the label 8 dp below the icon's outline.
        Text(
            text = "もっと見る",
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFF00B8C3),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Uses an empty onClick so the preview shows only the layout; SeeMoreRowPreviewComposables uses
 * this function as its default content.
 */
@Preview(showBackground = true)
@Composable
fun SeeMoreRowPreview() {
    AppTheme {
        SeeMoreRow(onClick = {})
    }
}
