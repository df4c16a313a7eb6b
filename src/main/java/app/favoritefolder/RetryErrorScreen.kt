/*
 * Shows a centered error message with an outlined retry button beneath it. RetryErrorScreen feeds
 * a fixed message and a no-op callback into ErrorContent, which lays out the text and the button
 * and borrows the button's label from RetryButtonPreviews.content.
 */
package app.favoritefolder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 通信エラーの固定メッセージを表示する画面（リトライ時の処理なし）
 */
@Composable
fun RetryErrorScreen() {
    // Because onRetry is an empty lambda, tapping the button does nothing here. The "\n" splits
    // the message into two centered lines.
    ErrorContent(
        errorMessage = "通信エラーが発生しました。\n再度お試しください。",
        onRetry = {}
    )
}

/**
 * エラー表示とリトライボタンを含むコンテンツ
 */
@Composable
fun ErrorContent(errorMessage: String, onRetry: () -> Unit) {
    // The vertical scroll lets a long message still be reached on short screens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = errorMessage,
            color = Color(0xFF212129),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

        // With a 1.dp minimum size and zero content padding, the button's size comes only from the
        // label's own 8.dp padding in RetryButtonPreviews.content. onClick forwards each tap to
        // onRetry.
        OutlinedButton(
            onClick = { onRetry() },
            modifier = Modifier
                .padding(top = 12.dp)
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFFFFFFFF)),
            border = BorderStroke(1.dp, Color(0xFF00B8C3)),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            content = RetryButtonPreviews.content
        )
    }
}
