/*
 * Renders an error notice as a full-width box with rounded corners, a pale tinted fill and a red
 * border. Inside, an attention icon sits beside a column holding an optional bold title above the
 * message text.
 */
package app.favoritefolder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.util.ui.R

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, title: String? = null, errorMessage: String) {
    // Clipping comes before the background so the fill follows the 4 dp rounded corners, and the
    // border draws the same shape on top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFFFF3F3))
            .border(0.5.dp, Color(0xFFFA5171), RoundedCornerShape(4.dp))
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // With a null content description, accessibility services skip the icon and read only
            // the texts.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.icon_attention),
                tint = Color(0xFFFA5171),
                contentDescription = null,
            )
            // Both texts carry an 8 dp start padding so they stand apart from the icon.
            Column {
                // When title is null, only the message line is shown.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color(0xFF212129),
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    )
                }
                // The message always shows, in normal weight at the same 12 sp size and 18 sp line
                // height as the title.
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color(0xFF212129),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
