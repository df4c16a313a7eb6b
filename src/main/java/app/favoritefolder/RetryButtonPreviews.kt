package app.favoritefolder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.util.ui.R

/**
 * RetryErrorScreen内のリトライボタンの中身を保持するObject
 */
object RetryButtonPreviews {

    /**
     * OutlinedButton内に表示するリトライ文言
     */
    val content: @Composable (RowScope.() -> Unit) = {

        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier.padding(8.dp),
            color = Color(0xFF00B8C3),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
