/*
 * Supplies the login button's label as a stored composable lambda, so the same content can be
 * passed wherever a button body is needed.
 */
package app.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.home.R

object LoginButtonComposables {
    /**
     * The RowScope receiver lets this lambda fill a Row-scoped content slot such as a Material
     * button's content; it shows white, bold, 12sp text with 8dp padding.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.home_text_login),
            modifier = Modifier.padding(8.dp),
            color = Color(0xFFFFFFFF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
