package app.favoritefolder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * スナックバーコンポーネント
 *
 * @param snackbarData スナックバーのデータ
 * @param modifier スナックバーに適用するModifier
 * @param shape スナックバーの形をカスタマイズ
 * @param containerColor スナックバーの背景色
 * @param contentColor スナックバーのテキスト色
 * @param actionColor スナックバーのアクションボタンの色
 * @param actionContentColor スナックバーのアクション部分の色
 * @param dismissActionContentColor 閉じるアクション部分の色
 */
@Composable
fun Snackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    shape: Shape = SnackbarDefaults.shape,
    containerColor: Color = SnackbarDefaults.color,
    contentColor: Color = SnackbarDefaults.contentColor,
    actionColor: Color = SnackbarDefaults.actionColor,
    actionContentColor: Color = SnackbarDefaults.actionContentColor,
    dismissActionContentColor: Color = SnackbarDefaults.dismissActionContentColor
) {
    // The caller's modifier always gets 12.dp padding appended, so that spacing sits inside
    // whatever the caller passed. The action button is only emitted when actionLabel is non-null.
    // Tapping it calls performAction(), so showSnackbar resumes with
    // SnackbarResult.ActionPerformed.
    androidx.compose.material3.Snackbar(
        modifier = modifier.padding(12.dp),
        action = {
            // アクションがある場合はアクションボタンを表示
            snackbarData.visuals.actionLabel?.let { actionLabel ->
                TextButton(onClick = { snackbarData.performAction() }, colors = ButtonDefaults.textButtonColors(contentColor = actionColor)) {
                    // The label text comes from the visuals unchanged. Only its weight and
                    // underline are set here, and its color comes from actionColor.
                    Text(
                        text = actionLabel,
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        },
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        actionContentColor = actionContentColor,
        dismissActionContentColor = dismissActionContentColor
    ) {
        // スナックバーのメッセージ
        Text(
            text = snackbarData.visuals.message
        )
    }
}
