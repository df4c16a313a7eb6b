/*
 * Shows a rounded light-gray box with a login prompt of up to three lines on the left and a
 * compact teal login button on the right. Tapping the button calls onClick, and the section holds
 * no state. Both texts come from string resources.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.home.R

/**
 * ログイン促進セクション
 *
 * ログインを促す文言とログインボタンを表示します。
 */
@Composable
fun LoginPromptSection(
    onClick: () -> Unit
) {
    // Padding is applied before clip and background, so the gray rounded area sits inside margins
    // of 16.dp on the top and sides and 8.dp on the bottom.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(8.dp)) // 角丸背景
            .background(Color(0xFFF7F7F7))
    ) {
        // The text has weight 1f, so it takes all the width the button and spacer leave. This
        // pushes the button to the end and lets the prompt wrap instead.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth()
        ) {
            // ログインを促す文言
            Text(
                text = stringResource(R.string.home_text_login_description),
                fontSize = 12.sp,
                lineHeight = 16.8.sp,
                maxLines = 3,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .wrapContentHeight()
                    .weight(1f)
            )

            // The button's minimum size is lowered to 1.dp and its vertical content padding is
            // zero, so its height follows the 12.sp label rather than Material's default minimum.
            Spacer(modifier = Modifier.width(8.dp))

            // ログインボタン
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF00B8C3)
                ),
                contentPadding = PaddingValues(vertical = 0.dp)
            ) {
                // The label starts from the theme's labelSmall style and only overrides fontSize,
                // so the other typography settings stay as they are.
                Text(text = stringResource(R.string.home_text_login), color = Color.White, style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 12.sp))
            }
        }
    }
}
