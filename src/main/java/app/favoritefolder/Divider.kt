/*
 * Forwards to the Material 3 Divider, defaulting thickness to 0.5 dp and color to the Material
 * default divider color.
 */
package app.favoritefolder

import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(modifier: Modifier = Modifier, thickness: Dp = 0.5.dp, color: Color = DividerDefaults.color) {
    Divider(modifier = modifier, thickness = thickness, color = color)
}
