/*
 * Provides a ready-made composable for the content of a login button: the localized login label in
 * bold, fixed-colour, 16sp text with 6dp padding.
 */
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

object LoginButtonSlot {
    /**
     * Typed as a RowScope extension so it can be passed straight to a button's content slot; the
     * string resource is resolved on each composition.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        val loginText = stringResource(id = R.string.btn_login)
        Text(
            loginText,
            modifier = Modifier.padding(6.dp),
            color = Color(0xFFFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
